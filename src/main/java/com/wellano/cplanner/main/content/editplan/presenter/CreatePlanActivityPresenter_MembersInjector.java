/*
 * Fills the injected fields of a CreatePlanActivityPresenter that was already built somewhere
 * else, such as by a framework or by newInstance(). injectMembers takes one value from each of
 * three providers. It hands the lifecycle provider and context to BasePresenter_MembersInjector
 * and then writes the Realtouch API service itself. The static injectRealtouchApiService is also
 * called by CreatePlanActivityPresenter_Factory.get(), so both ways of building a presenter use
 * the same single assignment.
 */
package com.wellano.cplanner.main.content.editplan.presenter;

import android.content.Context;

import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePlanActivityPresenter_MembersInjector implements MembersInjector<CreatePlanActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  public CreatePlanActivityPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  /**
   * Returned as the MembersInjector interface so callers depend only on injectMembers; the
   * providers are kept, not called, until injection happens.
   */
  public static MembersInjector<CreatePlanActivityPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider) {
    return new CreatePlanActivityPresenter_MembersInjector(lifecycleProvider, contextProvider, realtouchApiServiceProvider);
  }

  @Override
  public void injectMembers(CreatePlanActivityPresenter instance) {
    // Each call pulls fresh values from the providers; injecting the same instance twice
    // overwrites all three fields.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectRealtouchApiService(instance, realtouchApiServiceProvider.get());
  }

  /**
   * Assigns the field directly, so it relies on package access to realtouchApiService, and a null
   * argument is stored without any check.
   */
  public static void injectRealtouchApiService(CreatePlanActivityPresenter instance,
      RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }
}
