/*
 * Builds CreateGuestActivityPresenter objects for Dagger. Each get() call makes a new presenter
 * with the no-argument constructor, then fills four fields from the held providers. The lifecycle
 * provider and Context are written through BasePresenter_MembersInjector. The two API services are
 * written through the static setters of CreateGuestActivityPresenter_MembersInjector, so that
 * class and this one must agree on which fields exist.
 */
package com.wellano.cplanner.main.content.guestsmanage.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGuestActivityPresenter_Factory implements Factory<CreateGuestActivityPresenter> {
  /**
   * These are kept as Providers, not values, so each dependency is requested only when a presenter
   * is built. Whether a request yields a shared or a fresh object is up to the provider.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  /**
   * The constructor only stores the providers and calls none of them, so creating the factory
   * builds no dependency.
   */
  public CreateGuestActivityPresenter_Factory(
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
  public CreateGuestActivityPresenter get() {
    // A new presenter is made on every call, and this factory keeps no reference to it.
    CreateGuestActivityPresenter instance = newInstance();
    // The base-class fields are set before the presenter's own service fields.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    CreateGuestActivityPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiServiceProvider.get());
    CreateGuestActivityPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiServiceProvider.get());
    return instance;
  }

  /**
   * This static shortcut takes the same four providers in the same order as the constructor.
   */
  public static CreateGuestActivityPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new CreateGuestActivityPresenter_Factory(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  /**
   * The presenter returned here has none of the four fields set. A caller using it directly must
   * inject them afterwards, for example through the members injector.
   */
  public static CreateGuestActivityPresenter newInstance() {
    return new CreateGuestActivityPresenter();
  }
}
