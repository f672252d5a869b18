/*
 * Injects dependencies into an EditPlanMainActivityPresenter that already exists. injectMembers
 * reads each of the four providers once. It assigns the lifecycle provider and context through
 * BasePresenter_MembersInjector and then writes the realtouchApiService and cweddingApiService
 * fields directly. The static single-field helpers are the ones
 * EditPlanMainActivityPresenter_Factory calls after it constructs a presenter.
 */
package com.wellano.cplanner.main.begin.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPlanMainActivityPresenter_MembersInjector
    implements MembersInjector<EditPlanMainActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public EditPlanMainActivityPresenter_MembersInjector(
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
   * The return type is the MembersInjector interface, so callers depend only on injectMembers and
   * not on this concrete class.
   */
  public static MembersInjector<EditPlanMainActivityPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new EditPlanMainActivityPresenter_MembersInjector(
        lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  @Override
  public void injectMembers(EditPlanMainActivityPresenter instance) {
    // Base fields are filled before the subclass fields. Calling injectMembers again overwrites
    // all four with fresh provider values.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The direct assignment compiles because the field is accessible within this package, so the
    // field must not become private without changing this line.
    instance.realtouchApiService = realtouchApiServiceProvider.get();
    instance.cweddingApiService = cweddingApiServiceProvider.get();
  }

  /**
   * This helper is static so it can be called with a value obtained elsewhere, as the factory
   * does. It performs no null check and simply overwrites the field.
   */
  public static void injectRealtouchApiService(
      EditPlanMainActivityPresenter instance, RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }

  /**
   * Like the Realtouch helper, it sets exactly one field, leaves the others untouched and checks
   * nothing.
   */
  public static void injectCweddingApiService(
      EditPlanMainActivityPresenter instance, CweddingApiService cweddingApiService) {
    instance.cweddingApiService = cweddingApiService;
  }
}
