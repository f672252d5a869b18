/*
 * Injects dependencies into a GuestManageListFragmentPresenter that was created elsewhere.
 * injectMembers reads one value from each of the four providers. It hands the lifecycle provider
 * and Context to BasePresenter_MembersInjector, then sets the realtouch and cwedding service
 * fields through this class's static setters. GuestManageListFragmentPresenter_Factory calls those
 * same setters after building a presenter, so both paths write the fields identically.
 */
package com.wellano.cplanner.main.content.guestsmanage.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuestManageListFragmentPresenter_MembersInjector implements MembersInjector<GuestManageListFragmentPresenter> {
  /**
   * These providers are stored and only called inside injectMembers.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public GuestManageListFragmentPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  /**
   * Static shortcut for the constructor with the identical parameter order.
   */
  public static MembersInjector<GuestManageListFragmentPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new GuestManageListFragmentPresenter_MembersInjector(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  /**
   * Every call takes new values from the providers and replaces whatever the four fields held
   * before. Repeated injection is not detected.
   */
  @Override
  public void injectMembers(GuestManageListFragmentPresenter instance) {
    // The base-class fields are set before the presenter's own services.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectRealtouchApiService(instance, realtouchApiServiceProvider.get());
    injectCweddingApiService(instance, cweddingApiServiceProvider.get());
  }

  /**
   * The field is assigned directly, so it must be visible within this package. A null value is
   * written as is.
   */
  public static void injectRealtouchApiService(GuestManageListFragmentPresenter instance,
      RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }

  /**
   * Sets the cwedding service field the same way, with no checks on the value.
   */
  public static void injectCweddingApiService(GuestManageListFragmentPresenter instance,
      CweddingApiService cweddingApiService) {
    instance.cweddingApiService = cweddingApiService;
  }
}
