/*
 * Injects dependencies into an InformationActivityPresenter that already exists. injectMembers
 * reads each provider once and sets the base lifecycle provider and context through
 * BasePresenter_MembersInjector. It then writes apiService, which holds the CweddingApiService,
 * and realtouchApiService directly. The static single-field helpers are what
 * InformationActivityPresenter_Factory uses after it constructs a presenter.
 */
package com.wellano.cplanner.main.begin.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationActivityPresenter_MembersInjector
    implements MembersInjector<InformationActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CweddingApiService> apiServiceProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  public InformationActivityPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> apiServiceProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<InformationActivityPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> apiServiceProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider) {
    return new InformationActivityPresenter_MembersInjector(
        lifecycleProvider, contextProvider, apiServiceProvider, realtouchApiServiceProvider);
  }

  @Override
  public void injectMembers(InformationActivityPresenter instance) {
    // Base fields are filled before the subclass fields. Calling injectMembers again replaces all
    // four with fresh provider values.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The direct assignment needs the field to be accessible within this package.
    instance.apiService = apiServiceProvider.get();
    instance.realtouchApiService = realtouchApiServiceProvider.get();
  }

  /**
   * This helper sets only apiService, with no null check, and overwrites any earlier value.
   */
  public static void injectApiService(
      InformationActivityPresenter instance, CweddingApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * This helper sets only realtouchApiService and leaves apiService and the base fields as they
   * were.
   */
  public static void injectRealtouchApiService(
      InformationActivityPresenter instance, RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }
}
