/*
 * Builds InformationMainFragmentPresenter objects for Dagger. Each get() call constructs a new
 * presenter and then injects four values from the stored providers. The lifecycle provider and
 * Context are written by BasePresenter_MembersInjector. The realtouch and cwedding services are
 * written by InformationMainFragmentPresenter_MembersInjector's static setters. The factory's only
 * state is the four providers it was given.
 */
package com.wellano.cplanner.main.content.information.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationMainFragmentPresenter_Factory implements Factory<InformationMainFragmentPresenter> {
  /**
   * Providers rather than values, so dependencies are fetched when a presenter is built, not when
   * the factory is.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  /**
   * Only stores the providers; no dependency is created here.
   */
  public InformationMainFragmentPresenter_Factory(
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
  public InformationMainFragmentPresenter get() {
    // A new presenter on every call; the factory keeps no reference to it.
    InformationMainFragmentPresenter instance = newInstance();
    // Base-class fields are injected before the two service fields.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    InformationMainFragmentPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiServiceProvider.get());
    InformationMainFragmentPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiServiceProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor, with the realtouch provider before the cwedding provider.
   */
  public static InformationMainFragmentPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new InformationMainFragmentPresenter_Factory(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  /**
   * The presenter comes back with none of its four fields set. Whoever uses this directly must
   * inject them afterwards.
   */
  public static InformationMainFragmentPresenter newInstance() {
    return new InformationMainFragmentPresenter();
  }
}
