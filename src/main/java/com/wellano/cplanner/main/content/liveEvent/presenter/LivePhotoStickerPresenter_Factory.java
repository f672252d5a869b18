/*
 * Hands out LivePhotoStickerPresenter objects with their dependencies already set. get() creates a
 * presenter through the no-argument constructor, passes the lifecycle provider and context to the
 * base presenter's injector, then writes the Cwedding service via
 * LivePhotoStickerPresenter_MembersInjector. The three providers are stored once and queried
 * afresh on each get().
 */
package com.wellano.cplanner.main.content.liveEvent.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePhotoStickerPresenter_Factory
  implements Factory<LivePhotoStickerPresenter>
{
  /**
   * These three providers cover the two base presenter fields plus the one Cwedding service field.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public LivePhotoStickerPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  /**
   * Always returns a new presenter; the fill order matches injectMembers, base fields first, then
   * the API service.
   */
  @Override
  public LivePhotoStickerPresenter get()
  {
    LivePhotoStickerPresenter presenter = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(presenter, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(presenter, this.contextProvider.get());
    LivePhotoStickerPresenter_MembersInjector.injectCweddingApiService(presenter, this.cweddingApiServiceProvider.get());
    return presenter;
  }
  
  /**
   * Static form of the constructor taking the same providers in the same order.
   */
  public static LivePhotoStickerPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new LivePhotoStickerPresenter_Factory(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }
  
  /**
   * Builds the presenter only; none of the three fields are filled here.
   */
  public static LivePhotoStickerPresenter newInstance()
  {
    return new LivePhotoStickerPresenter();
  }
}
