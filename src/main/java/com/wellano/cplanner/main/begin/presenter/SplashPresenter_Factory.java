/*
 * Creates a SplashPresenter on each get call and fills all four of its dependencies. The
 * no-argument constructor runs first. Then the base presenter's lifecycle provider and context are
 * set through BasePresenter_MembersInjector, and finally the RealtouchApiService and
 * CweddingApiService fields are assigned directly. The providers are held from the constructor or
 * create and only resolved inside get, so no dependency is created until a presenter is requested.
 */
package com.wellano.cplanner.main.begin.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public SplashPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  @Override
  public SplashPresenter get() {
    // Each call makes a new presenter and calls every provider again; the base fields are set
    // before the presenter's own two service fields.
    SplashPresenter instance = new SplashPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.realtouchApiService = realtouchApiServiceProvider.get();
    instance.cweddingApiService = cweddingApiServiceProvider.get();
    return instance;
  }

  public static SplashPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new SplashPresenter_Factory(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  /** Proxies {@link SplashPresenter#SplashPresenter()}. */
  public static SplashPresenter newInstance() {
    // Returns the bare constructed presenter with nothing injected, leaving member injection to
    // the caller.
    return new SplashPresenter();
  }
}
