/*
 * Builds PhotoStickerGalleryActivityPresenter objects for Dagger from three providers. Each get()
 * creates a fresh instance and then injects the base presenter's lifecycle provider and context,
 * followed by the presenter's cweddingApiService. No presenter is created until get() runs.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoStickerGalleryActivityPresenter_Factory
  implements Factory<PhotoStickerGalleryActivityPresenter>
{
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public PhotoStickerGalleryActivityPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  @Override
  public PhotoStickerGalleryActivityPresenter get()
  {
    // A new presenter is made on every call; whether its injected values are shared depends on
    // what the providers return.
    PhotoStickerGalleryActivityPresenter presenter = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(presenter, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(presenter, this.contextProvider.get());
    // The subclass field is set through the members injector's static helper, after the base
    // members.
    PhotoStickerGalleryActivityPresenter_MembersInjector.injectCweddingApiService(presenter, this.cweddingApiServiceProvider.get());
    return presenter;
  }
  
  /**
   * Wraps the providers without calling them.
   */
  public static PhotoStickerGalleryActivityPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new PhotoStickerGalleryActivityPresenter_Factory(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }
  
  public static PhotoStickerGalleryActivityPresenter newInstance()
  {
    // Builds the presenter with no members set, so it is not usable until the injection steps in
    // get() have run.
    return new PhotoStickerGalleryActivityPresenter();
  }
}
