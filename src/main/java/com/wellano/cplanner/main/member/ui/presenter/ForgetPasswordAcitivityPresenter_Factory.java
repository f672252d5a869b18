/*
 * Produces a ForgetPasswordAcitivityPresenter when asked. get() constructs it with no arguments,
 * sets the lifecycle provider and the context through the base presenter's injector, and then
 * assigns the RealtouchApiService field. Because every call reads each provider again, whether two
 * presenters share one service or context depends on how those providers are scoped.
 */
package com.wellano.cplanner.main.member.ui.presenter;

import android.content.Context;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordAcitivityPresenter_Factory implements Factory<ForgetPasswordAcitivityPresenter> {
  /**
   * The providers are held rather than their values, so nothing is resolved before get() runs.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  public ForgetPasswordAcitivityPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  @Override
  public ForgetPasswordAcitivityPresenter get() {
    ForgetPasswordAcitivityPresenter instance = new ForgetPasswordAcitivityPresenter();
    // The base presenter fields are filled before this class's own field, as in the members
    // injector.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.realtouchApiService = realtouchApiServiceProvider.get();
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static ForgetPasswordAcitivityPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider) {
    return new ForgetPasswordAcitivityPresenter_Factory(lifecycleProvider, contextProvider, realtouchApiServiceProvider);
  }

  /**
   * Returns a presenter with none of the three fields set; the caller must inject them before use.
   */
  public static ForgetPasswordAcitivityPresenter newInstance() {
    return new ForgetPasswordAcitivityPresenter();
  }
}
