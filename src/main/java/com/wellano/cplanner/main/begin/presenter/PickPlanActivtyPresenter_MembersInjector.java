/*
 * Fills the dependency fields of an existing PickPlanActivtyPresenter from four javax.inject
 * providers. The constructor and create only store the providers, and each injectMembers call asks
 * every provider for a value, so dependencies are resolved when injection runs rather than when
 * the injector is built. The lifecycle provider and context go through the static helpers of
 * BasePresenter_MembersInjector. The two API services are written straight into the presenter's
 * fields, which therefore must stay visible to this package. The two static inject methods let a
 * caller set one service without using any provider.
 */
package com.wellano.cplanner.main.begin.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickPlanActivtyPresenter_MembersInjector implements MembersInjector<PickPlanActivtyPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  /**
   * Only keeps the providers; none is called here, so building the injector never creates a
   * dependency.
   */
  public PickPlanActivtyPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  public static MembersInjector<PickPlanActivtyPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new PickPlanActivtyPresenter_MembersInjector(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  @Override
  public void injectMembers(PickPlanActivtyPresenter instance) {
    // The base presenter's fields are set first, then the presenter's own, each from a new get on
    // its provider, so calling this twice replaces every field.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.realtouchApiService = realtouchApiServiceProvider.get();
    instance.cweddingApiService = cweddingApiServiceProvider.get();
  }

  public static void injectRealtouchApiService(PickPlanActivtyPresenter instance, RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }

  public static void injectCweddingApiService(PickPlanActivtyPresenter instance, CweddingApiService cweddingApiService) {
    instance.cweddingApiService = cweddingApiService;
  }
}
