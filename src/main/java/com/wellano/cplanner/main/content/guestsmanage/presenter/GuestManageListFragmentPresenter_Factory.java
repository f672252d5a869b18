/*
 * Makes GuestManageListFragmentPresenter instances for Dagger. Every get() call creates a new
 * presenter and immediately injects four dependencies from the stored providers. The base class's
 * lifecycle provider and Context go in first through BasePresenter_MembersInjector. The
 * presenter's realtouch and cwedding services follow through
 * GuestManageListFragmentPresenter_MembersInjector's static setters. The factory holds no state
 * beyond the four providers.
 */
package com.wellano.cplanner.main.content.guestsmanage.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestManageListFragmentPresenter_Factory implements Factory<GuestManageListFragmentPresenter> {
  /**
   * A provider per dependency lets each get() call fetch values at build time rather than when the
   * factory is created.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  /**
   * Only stores references; no provider is invoked here.
   */
  public GuestManageListFragmentPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  @Override
  public GuestManageListFragmentPresenter get() {
    // A fresh object on each call; nothing is cached.
    GuestManageListFragmentPresenter instance = newInstance();
    // Base-class fields are injected before the subclass's services, matching injectMembers in the
    // members injector.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    GuestManageListFragmentPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiServiceProvider.get());
    GuestManageListFragmentPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiServiceProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor with the same parameter order.
   */
  public static GuestManageListFragmentPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new GuestManageListFragmentPresenter_Factory(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  /**
   * Creates the presenter without any injection. All four fields stay unset until something
   * injects them.
   */
  public static GuestManageListFragmentPresenter newInstance() {
    return new GuestManageListFragmentPresenter();
  }
}
