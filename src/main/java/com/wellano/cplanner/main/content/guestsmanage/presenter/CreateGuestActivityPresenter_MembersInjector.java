/*
 * Fills the injectable fields of a CreateGuestActivityPresenter that already exists, for objects
 * that were not built by the factory. injectMembers takes one value from each of the four
 * providers. It writes the base-class lifecycle provider and Context first, then the realtouch and
 * cwedding services. The two static setters below are the same ones
 * CreateGuestActivityPresenter_Factory calls after construction.
 */
package com.wellano.cplanner.main.content.guestsmanage.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGuestActivityPresenter_MembersInjector implements MembersInjector<CreateGuestActivityPresenter> {
  /**
   * The same four providers as the factory, also stored without being called.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public CreateGuestActivityPresenter_MembersInjector(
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
   * Static shortcut for the constructor; the argument order must match it.
   */
  public static MembersInjector<CreateGuestActivityPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new CreateGuestActivityPresenter_MembersInjector(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  /**
   * Each call reads every provider again and overwrites all four fields. Nothing checks whether
   * they were already set, so a second injection replaces the earlier values.
   */
  @Override
  public void injectMembers(CreateGuestActivityPresenter instance) {
    // The base presenter's fields are filled through its own injector before this class's two
    // setters run.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectRealtouchApiService(instance, realtouchApiServiceProvider.get());
    injectCweddingApiService(instance, cweddingApiServiceProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. A null argument is
   * stored unchanged.
   */
  public static void injectRealtouchApiService(CreateGuestActivityPresenter instance,
      RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }

  /**
   * Writes the cwedding service field in the same direct way as the setter above.
   */
  public static void injectCweddingApiService(CreateGuestActivityPresenter instance,
      CweddingApiService cweddingApiService) {
    instance.cweddingApiService = cweddingApiService;
  }
}
