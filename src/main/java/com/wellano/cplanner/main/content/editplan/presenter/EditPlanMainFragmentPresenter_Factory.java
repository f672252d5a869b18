/*
 * Makes EditPlanMainFragmentPresenter objects for Dagger. It calls the no-argument constructor and
 * injects four dependencies: the lifecycle provider, the context, a Realtouch API service and a
 * Cwedding API service. get() sets the two base-presenter fields first, then the Realtouch
 * service, then the Cwedding service, using the static helpers of
 * EditPlanMainFragmentPresenter_MembersInjector so that both classes share one place per field
 * assignment. A presenter from get() has all four fields filled. One from newInstance() alone has
 * none of them set by this class.
 */
package com.wellano.cplanner.main.content.editplan.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPlanMainFragmentPresenter_Factory implements Factory<EditPlanMainFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Unlike the other presenters in this package, this one takes both API services, each with its
   * own provider.
   */
  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public EditPlanMainFragmentPresenter_Factory(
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
  public EditPlanMainFragmentPresenter get() {
    EditPlanMainFragmentPresenter instance = newInstance();
    // The order is base fields first, then the two service fields in declaration order, matching
    // injectMembers in the members injector.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    EditPlanMainFragmentPresenter_MembersInjector.injectRealtouchApiService(
        instance, realtouchApiServiceProvider.get());
    // Called last, so a failure in an earlier provider leaves this field unset on the discarded
    // instance.
    EditPlanMainFragmentPresenter_MembersInjector.injectCweddingApiService(
        instance, cweddingApiServiceProvider.get());
    return instance;
  }

  public static EditPlanMainFragmentPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    // Stores the four providers in the constructor's order; swapping the two service providers
    // would not compile because their types differ.
    return new EditPlanMainFragmentPresenter_Factory(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  /**
   * Returns an uninjected presenter; callers must inject it before any code that reads the
   * services.
   */
  public static EditPlanMainFragmentPresenter newInstance() {
    return new EditPlanMainFragmentPresenter();
  }
}
