/*
 * Produces EditNewsActivityPresenter objects for Dagger. Each get() call makes a new presenter,
 * sets its lifecycle provider and Context through BasePresenter_MembersInjector, then sets its two
 * services through EditNewsActivityPresenter_MembersInjector. Unlike the other presenter factories
 * in this package group, the cwedding service comes before the realtouch service. That order
 * applies to the fields, the constructor and create, so callers must pass the cwedding provider
 * third and the realtouch provider fourth.
 */
package com.wellano.cplanner.main.content.information.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditNewsActivityPresenter_Factory implements Factory<EditNewsActivityPresenter> {
  /**
   * Each dependency is kept as a provider and resolved only when get() runs.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  /**
   * Both service parameters have the same Provider shape apart from their type argument, so
   * swapping them is caught only by the compiler's type check.
   */
  public EditNewsActivityPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  @Override
  public EditNewsActivityPresenter get() {
    // A new presenter is created on each call.
    EditNewsActivityPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The cwedding service is set before the realtouch service here, in line with injectMembers.
    EditNewsActivityPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiServiceProvider.get());
    EditNewsActivityPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiServiceProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor, in the cwedding-then-realtouch order.
   */
  public static EditNewsActivityPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider) {
    return new EditNewsActivityPresenter_Factory(lifecycleProvider, contextProvider, cweddingApiServiceProvider, realtouchApiServiceProvider);
  }

  /**
   * Returns a presenter whose four fields are not yet set.
   */
  public static EditNewsActivityPresenter newInstance() {
    return new EditNewsActivityPresenter();
  }
}
