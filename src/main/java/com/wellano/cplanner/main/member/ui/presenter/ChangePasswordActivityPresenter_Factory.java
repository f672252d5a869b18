/*
 * Builds a ChangePasswordActivityPresenter on request. get() calls the no-argument constructor,
 * sets the lifecycle provider and the context through the base presenter's injector, and then
 * assigns the RealtouchApiService field. Every call asks each provider again, so whether two
 * presenters share a service or a context depends on how those providers are scoped.
 */
package com.wellano.cplanner.main.member.ui.presenter;

import android.content.Context;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordActivityPresenter_Factory implements Factory<ChangePasswordActivityPresenter> {
  /**
   * The providers are kept rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  public ChangePasswordActivityPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  @Override
  public ChangePasswordActivityPresenter get() {
    ChangePasswordActivityPresenter instance = new ChangePasswordActivityPresenter();
    // The base presenter fields are set before this class's own field, in the same order as the
    // members injector.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.realtouchApiService = realtouchApiServiceProvider.get();
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static ChangePasswordActivityPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider) {
    return new ChangePasswordActivityPresenter_Factory(lifecycleProvider, contextProvider, realtouchApiServiceProvider);
  }

  /**
   * Returns a presenter with none of the three fields set; they must be injected before it is
   * used.
   */
  public static ChangePasswordActivityPresenter newInstance() {
    return new ChangePasswordActivityPresenter();
  }
}
