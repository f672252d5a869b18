/*
 * Builds SettingMainPresenter objects for Dagger. This presenter needs two API services on top of
 * the base lifecycle provider and context. get() creates an instance and then injects the base
 * members, the realtouch service and the cwedding service in that order. Every get() yields a new
 * presenter.
 */
package com.wellano.cplanner.main.content.setting.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingMainPresenter_Factory implements Factory<SettingMainPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public SettingMainPresenter_Factory(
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
  public SettingMainPresenter get() {
    // Constructed bare, then filled in; both API services stay unset until the two lines after the
    // base members run.
    SettingMainPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Both service fields are set through the static helpers on
    // SettingMainPresenter_MembersInjector, so this path and injectMembers assign the fields the
    // same way.
    SettingMainPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiServiceProvider.get());
    SettingMainPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiServiceProvider.get());
    return instance;
  }

  public static SettingMainPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    // The four providers are only stored here and are first called from get().
    return new SettingMainPresenter_Factory(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  public static SettingMainPresenter newInstance() {
    // Uses the no-argument constructor; injection happens separately in get().
    return new SettingMainPresenter();
  }
}
