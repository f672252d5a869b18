/*
 * Fills in the dependencies of a ChangePasswordActivityPresenter that already exists instead of
 * creating one. injectMembers sets the lifecycle provider and the context through the base
 * presenter's injector, then sets the RealtouchApiService field, reading each provider at the time
 * of the call. injectRealtouchApiService sets only that one field on the instance it is given.
 */
package com.wellano.cplanner.main.member.ui.presenter;

import android.content.Context;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivityPresenter_MembersInjector implements MembersInjector<ChangePasswordActivityPresenter> {
  /**
   * The providers are read again on each injectMembers call, so injecting twice can assign new
   * values.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  public ChangePasswordActivityPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  public static MembersInjector<ChangePasswordActivityPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider) {
    return new ChangePasswordActivityPresenter_MembersInjector(lifecycleProvider, contextProvider, realtouchApiServiceProvider);
  }

  /**
   * Overwrites all three fields, even ones that were set before.
   */
  @Override
  public void injectMembers(ChangePasswordActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.realtouchApiService = realtouchApiServiceProvider.get();
  }

  /**
   * Sets only the service field and leaves the lifecycle provider and the context untouched.
   */
  public static void injectRealtouchApiService(ChangePasswordActivityPresenter instance, RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }
}
