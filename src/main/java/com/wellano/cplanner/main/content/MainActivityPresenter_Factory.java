/*
 * Produces a new MainActivityPresenter on each get call. It is wired with the base presenter's
 * lifecycle provider and context plus a CweddingApiService, and unlike the splash presenter it
 * takes no RealtouchApiService. The providers given to the constructor or create are stored
 * untouched and are only called in get.
 */
package com.wellano.cplanner.main.content;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public MainActivityPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Construction comes first, then injection: the base presenter fields go through
    // BasePresenter_MembersInjector, then cweddingApiService is set, each from a new get on its
    // provider.
    MainActivityPresenter instance = new MainActivityPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.cweddingApiService = cweddingApiServiceProvider.get();
    return instance;
  }

  public static MainActivityPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new MainActivityPresenter_Factory(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }

  /** Proxies {@link MainActivityPresenter#MainActivityPresenter()}. */
  public static MainActivityPresenter newInstance() {
    // Only the constructor runs here; none of the three dependencies is set, so the caller must
    // inject them.
    return new MainActivityPresenter();
  }
}
