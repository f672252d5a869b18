/*
 * Injects dependencies into an existing LiveEventMainPresenter. It stores three providers;
 * injectMembers resolves each and writes the lifecycle provider and context through the base
 * presenter's injector, then assigns the Cwedding service with its own static helper. That helper
 * is also used by LiveEventMainPresenter_Factory, so the factory and field-injection paths share
 * one assignment.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveEventMainPresenter_MembersInjector
  implements MembersInjector<LiveEventMainPresenter>
{
  /**
   * Providers rather than values, so repeated injections each ask get() again.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public LiveEventMainPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  public static MembersInjector<LiveEventMainPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new LiveEventMainPresenter_MembersInjector(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }
  
  /**
   * Every call refetches all three values and overwrites any fields set earlier; null from a
   * provider is stored unchecked.
   */
  @Override
  public void injectMembers(LiveEventMainPresenter instance)
  {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
    injectCweddingApiService(instance, this.cweddingApiServiceProvider.get());
  }
  
  /**
   * Shared with LiveEventMainPresenter_Factory.get(); it relies on cweddingApiService being
   * visible within this package.
   */
  public static void injectCweddingApiService(LiveEventMainPresenter instance, CweddingApiService cweddingApiService)
  {
    instance.cweddingApiService = cweddingApiService;
  }
}
