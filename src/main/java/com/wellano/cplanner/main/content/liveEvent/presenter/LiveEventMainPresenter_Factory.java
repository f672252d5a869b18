/*
 * Creates LiveEventMainPresenter objects with their three dependencies in place. get() builds a
 * presenter with the no-argument constructor, hands the lifecycle provider and context to the base
 * presenter's injector, then sets the Cwedding service through
 * LiveEventMainPresenter_MembersInjector. The providers are resolved on every call, so each
 * presenter receives whatever the providers supply at that moment.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveEventMainPresenter_Factory
  implements Factory<LiveEventMainPresenter>
{
  /**
   * Unlike the Information presenters, this one has no Realtouch service, so only three providers
   * are kept.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public LiveEventMainPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  /**
   * Base fields are set before the Cwedding service, the same order injectMembers uses, so a
   * presenter from either path ends up identical.
   */
  @Override
  public LiveEventMainPresenter get()
  {
    LiveEventMainPresenter presenter = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(presenter, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(presenter, this.contextProvider.get());
    LiveEventMainPresenter_MembersInjector.injectCweddingApiService(presenter, this.cweddingApiServiceProvider.get());
    return presenter;
  }
  
  /**
   * Equivalent to the constructor; provided as a static entry point.
   */
  public static LiveEventMainPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new LiveEventMainPresenter_Factory(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }
  
  /**
   * No injection happens here; the returned presenter's fields remain unset.
   */
  public static LiveEventMainPresenter newInstance()
  {
    return new LiveEventMainPresenter();
  }
}
