/*
 * Injects dependencies into an existing LivePhotoStickerPresenter. The three providers are kept
 * from construction; each injectMembers call resolves them and writes the lifecycle provider and
 * context through the base presenter's injector before assigning the Cwedding service through the
 * static helper. LivePhotoStickerPresenter_Factory calls the same helper, so both creation paths
 * set that field identically.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePhotoStickerPresenter_MembersInjector
  implements MembersInjector<LivePhotoStickerPresenter>
{
  /**
   * Stored as providers so that each injection resolves a current value instead of reusing an
   * older one.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public LivePhotoStickerPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  public static MembersInjector<LivePhotoStickerPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new LivePhotoStickerPresenter_MembersInjector(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }
  
  /**
   * Running this again overwrites all three fields with freshly resolved values; provider results
   * are not checked for null.
   */
  @Override
  public void injectMembers(LivePhotoStickerPresenter instance)
  {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
    injectCweddingApiService(instance, this.cweddingApiServiceProvider.get());
  }
  
  /**
   * Needs cweddingApiService to stay package-visible; the factory's get() depends on this helper
   * as well.
   */
  public static void injectCweddingApiService(LivePhotoStickerPresenter instance, CweddingApiService cweddingApiService)
  {
    instance.cweddingApiService = cweddingApiService;
  }
}
