/*
 * Builds a wired EditPlanMainActivityPresenter. get creates it with the no-argument constructor
 * and then fills the base-presenter fields, the lifecycle provider and the context, through
 * BasePresenter_MembersInjector. It then sets the presenter's Realtouch and Cwedding service
 * fields through the static helpers of EditPlanMainActivityPresenter_MembersInjector. Each get
 * returns a new presenter and reads all four providers again.
 */
package com.wellano.cplanner.main.begin.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPlanMainActivityPresenter_Factory implements Factory<EditPlanMainActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public EditPlanMainActivityPresenter_Factory(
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
  public EditPlanMainActivityPresenter get() {
    // Construction comes first because every later step writes into this instance.
    EditPlanMainActivityPresenter instance = newInstance();
    // The lifecycle provider and context belong to the base presenter, so they go through the base
    // injector before the two subclass fields are set.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The static helpers are used instead of a MembersInjector instance, so no injector object has
    // to be built for each presenter.
    EditPlanMainActivityPresenter_MembersInjector.injectRealtouchApiService(
        instance, realtouchApiServiceProvider.get());
    EditPlanMainActivityPresenter_MembersInjector.injectCweddingApiService(
        instance, cweddingApiServiceProvider.get());
    // The presenter is returned only after all four fields are assigned.
    return instance;
  }

  public static EditPlanMainActivityPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new EditPlanMainActivityPresenter_Factory(
        lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  /**
   * newInstance only constructs the presenter and sets none of the four injected fields itself. A
   * caller that uses it alone must inject members afterwards.
   */
  public static EditPlanMainActivityPresenter newInstance() {
    return new EditPlanMainActivityPresenter();
  }
}
