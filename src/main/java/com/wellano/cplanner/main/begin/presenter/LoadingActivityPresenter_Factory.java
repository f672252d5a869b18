/*
 * Builds a wired LoadingActivityPresenter from three providers. get constructs it with no
 * arguments and sets the base lifecycle provider and context through
 * BasePresenter_MembersInjector. It then sets the single Cwedding service field through
 * LoadingActivityPresenter_MembersInjector. Each get returns a new presenter and reads every
 * provider again.
 */
package com.wellano.cplanner.main.begin.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingActivityPresenter_Factory implements Factory<LoadingActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public LoadingActivityPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  @Override
  public LoadingActivityPresenter get() {
    // Construction comes first because each later step writes into this instance.
    LoadingActivityPresenter instance = newInstance();
    // Base-presenter fields are filled before the presenter's own Cwedding service field.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    LoadingActivityPresenter_MembersInjector.injectCweddingApiService(
        instance, cweddingApiServiceProvider.get());
    // The presenter is returned only after all three fields are assigned.
    return instance;
  }

  public static LoadingActivityPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new LoadingActivityPresenter_Factory(
        lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }

  /**
   * newInstance only constructs the presenter and injects nothing itself. A caller using it alone
   * must set the fields afterwards.
   */
  public static LoadingActivityPresenter newInstance() {
    return new LoadingActivityPresenter();
  }
}
