/*
 * Builds a wired InformationActivityPresenter. get constructs it with no arguments and fills the
 * base lifecycle provider and context through BasePresenter_MembersInjector. It then sets the
 * Cwedding service field, named apiService, and the Realtouch service field through
 * InformationActivityPresenter_MembersInjector's static helpers. Each get call yields a new
 * presenter and reads all four providers again.
 */
package com.wellano.cplanner.main.begin.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationActivityPresenter_Factory implements Factory<InformationActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the CweddingApiService that ends up in the presenter's apiService field.
   */
  private final Provider<CweddingApiService> apiServiceProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  public InformationActivityPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> apiServiceProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  @Override
  public InformationActivityPresenter get() {
    // Construction comes first because every later step writes into this instance.
    InformationActivityPresenter instance = newInstance();
    // Base-presenter fields are set before the presenter's own service fields.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The Cwedding service is injected before the Realtouch one, which is the reverse of the
    // edit-plan presenter's order. Each assignment is independent, so the order has no effect on
    // the result.
    InformationActivityPresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    InformationActivityPresenter_MembersInjector.injectRealtouchApiService(
        instance, realtouchApiServiceProvider.get());
    // The presenter is returned only after all four fields are assigned.
    return instance;
  }

  public static InformationActivityPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> apiServiceProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider) {
    return new InformationActivityPresenter_Factory(
        lifecycleProvider, contextProvider, apiServiceProvider, realtouchApiServiceProvider);
  }

  /**
   * newInstance only constructs the presenter and sets none of the injected fields itself.
   */
  public static InformationActivityPresenter newInstance() {
    return new InformationActivityPresenter();
  }
}
