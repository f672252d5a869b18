/*
 * Builds a ready RegisterActivityPresenter on request from four stored providers. Each get() call
 * creates the presenter with its no-argument constructor. It then fills the base presenter's
 * lifecycle provider and context through BasePresenter_MembersInjector, and assigns
 * realtouchApiService and cweddingApiService directly.
 * RegisterActivityPresenter_MembersInjector.injectMembers repeats these four writes, in this
 * order, on an existing presenter. newInstance() skips every write and returns a bare presenter.
 */
package com.wellano.cplanner.main.member.ui.presenter;

import android.content.Context;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterActivityPresenter_Factory implements Factory<RegisterActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public RegisterActivityPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  @Override
  public RegisterActivityPresenter get() {
    // No instance is kept, so each get() yields a new presenter. Its services are shared only when
    // the providers return shared objects.
    RegisterActivityPresenter instance = new RegisterActivityPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Plain field writes, which require these presenter fields to be visible to this package.
    instance.realtouchApiService = realtouchApiServiceProvider.get();
    instance.cweddingApiService = cweddingApiServiceProvider.get();
    return instance;
  }

  public static RegisterActivityPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new RegisterActivityPresenter_Factory(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  public static RegisterActivityPresenter newInstance() {
    return new RegisterActivityPresenter();
  }
}
