/*
 * Injects dependencies into an existing LiveScenePresenter. The injector keeps three providers;
 * injectMembers resolves each one and writes the lifecycle provider and context through the base
 * presenter's injector, then assigns the Cwedding service with its static helper.
 * LiveScenePresenter_Factory reuses that helper, so changes to it affect both ways of building the
 * presenter.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveScenePresenter_MembersInjector
  implements MembersInjector<LiveScenePresenter>
{
  /**
   * Providers are resolved per injection rather than once at construction.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public LiveScenePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  public static MembersInjector<LiveScenePresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new LiveScenePresenter_MembersInjector(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }
  
  /**
   * Each call resolves all three providers again and overwrites earlier values; nulls pass through
   * unchecked.
   */
  @Override
  public void injectMembers(LiveScenePresenter instance)
  {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
    injectCweddingApiService(instance, this.cweddingApiServiceProvider.get());
  }
  
  /**
   * Direct field write that requires cweddingApiService to stay visible in this package; also
   * called by the factory.
   */
  public static void injectCweddingApiService(LiveScenePresenter instance, CweddingApiService cweddingApiService)
  {
    instance.cweddingApiService = cweddingApiService;
  }
}
