/*
 * Injects the four dependencies of an existing SplashPresenter, mirroring
 * SplashPresenter_Factory.get for objects built elsewhere. The providers are only stored by the
 * constructor and create. Each provider is queried once per injectMembers call, so calling it
 * twice on the same presenter replaces every field with newly provided values. Base presenter
 * state goes through BasePresenter_MembersInjector, and the two API services are assigned
 * directly, so their fields must be reachable from this package.
 */
package com.wellano.cplanner.main.begin.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public SplashPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new SplashPresenter_MembersInjector(
        lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // The base presenter's fields are set before this class's own two fields, in the same order as
    // the factory uses.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.realtouchApiService = realtouchApiServiceProvider.get();
    instance.cweddingApiService = cweddingApiServiceProvider.get();
  }

  /**
   * Sets the RealtouchApiService field alone, without touching any provider or the other fields.
   */
  public static void injectRealtouchApiService(
      SplashPresenter instance, RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }

  /**
   * Works the same way for CweddingApiService; the other fields keep whatever they already held.
   */
  public static void injectCweddingApiService(
      SplashPresenter instance, CweddingApiService cweddingApiService) {
    instance.cweddingApiService = cweddingApiService;
  }
}
