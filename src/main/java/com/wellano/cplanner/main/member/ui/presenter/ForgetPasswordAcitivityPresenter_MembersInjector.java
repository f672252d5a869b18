/*
 * Fills in the dependencies of a ForgetPasswordAcitivityPresenter that already exists rather than
 * creating one. injectMembers sets the lifecycle provider and the context through the base
 * presenter's injector, then the RealtouchApiService field, reading every provider at the moment
 * of the call. injectRealtouchApiService sets only that one field on the instance it receives.
 */
package com.wellano.cplanner.main.member.ui.presenter;

import android.content.Context;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordAcitivityPresenter_MembersInjector implements MembersInjector<ForgetPasswordAcitivityPresenter> {
  /**
   * The providers are read again on each injectMembers call, so repeating the injection can assign
   * different values.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  public ForgetPasswordAcitivityPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  public static MembersInjector<ForgetPasswordAcitivityPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider) {
    return new ForgetPasswordAcitivityPresenter_MembersInjector(lifecycleProvider, contextProvider, realtouchApiServiceProvider);
  }

  /**
   * Overwrites all three fields, including any that were set earlier.
   */
  @Override
  public void injectMembers(ForgetPasswordAcitivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.realtouchApiService = realtouchApiServiceProvider.get();
  }

  /**
   * Sets only the service field and leaves the lifecycle provider and the context untouched.
   */
  public static void injectRealtouchApiService(ForgetPasswordAcitivityPresenter instance, RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }
}
