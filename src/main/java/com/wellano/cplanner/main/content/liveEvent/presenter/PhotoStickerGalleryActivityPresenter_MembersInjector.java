/*
 * Injects members into an existing PhotoStickerGalleryActivityPresenter. Base presenter members,
 * the lifecycle provider and the context, are set before the cweddingApiService field, and each
 * value is fetched from its provider when injectMembers runs.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoStickerGalleryActivityPresenter_MembersInjector
  implements MembersInjector<PhotoStickerGalleryActivityPresenter>
{
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public PhotoStickerGalleryActivityPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  public static MembersInjector<PhotoStickerGalleryActivityPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new PhotoStickerGalleryActivityPresenter_MembersInjector(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }
  
  @Override
  public void injectMembers(PhotoStickerGalleryActivityPresenter instance)
  {
    // Base members go in first, matching the order used by
    // PhotoStickerGalleryActivityPresenter_Factory.get().
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
    injectCweddingApiService(instance, this.cweddingApiServiceProvider.get());
  }
  
  /**
   * Also called by the factory, so both construction paths set this field the same way, by direct
   * assignment.
   */
  public static void injectCweddingApiService(PhotoStickerGalleryActivityPresenter instance, CweddingApiService cweddingApiService)
  {
    instance.cweddingApiService = cweddingApiService;
  }
}
