/*
 * Creates LiveScenePresenter objects ready for use. get() constructs the presenter with no
 * arguments, passes the lifecycle provider and context to the base presenter's injector, then sets
 * the Cwedding service through LiveScenePresenter_MembersInjector. Providers are stored at
 * construction and resolved on every get(), so no presenter or dependency is reused here.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveScenePresenter_Factory
  implements Factory<LiveScenePresenter>
{
  /**
   * Three providers: two for the base presenter fields and one for the Cwedding service.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public LiveScenePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  /**
   * A new presenter per call, filled base fields first and the API service last, matching
   * injectMembers.
   */
  @Override
  public LiveScenePresenter get()
  {
    LiveScenePresenter presenter = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(presenter, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(presenter, this.contextProvider.get());
    LiveScenePresenter_MembersInjector.injectCweddingApiService(presenter, this.cweddingApiServiceProvider.get());
    return presenter;
  }
  
  /**
   * Same effect as the constructor, offered as a static entry point.
   */
  public static LiveScenePresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new LiveScenePresenter_Factory(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }
  
  /**
   * Returns an uninjected presenter; its fields stay unset until filled.
   */
  public static LiveScenePresenter newInstance()
  {
    return new LiveScenePresenter();
  }
}
