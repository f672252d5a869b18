/*
 * Builds ready-to-use CreatePlanActivityPresenter objects for Dagger by calling the no-argument
 * constructor and then setting its fields from three providers. get() fills the base presenter's
 * lifecycle provider and context first, then the Realtouch API service, so a presenter is complete
 * only once get() returns. The field write is shared with
 * CreatePlanActivityPresenter_MembersInjector through its static helper. Every get() asks each
 * provider again, so whether values are shared depends on how the providers are scoped.
 */
package com.wellano.cplanner.main.content.editplan.presenter;

import android.content.Context;

import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePlanActivityPresenter_Factory implements Factory<CreatePlanActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  public CreatePlanActivityPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  @Override
  public CreatePlanActivityPresenter get() {
    CreatePlanActivityPresenter instance = newInstance();
    // Base-class fields go in before the subclass field, the same order injectMembers uses in the
    // members injector.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    CreatePlanActivityPresenter_MembersInjector.injectRealtouchApiService(
        instance, realtouchApiServiceProvider.get());
    return instance;
  }

  public static CreatePlanActivityPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider) {
    // Only stores the providers; none of them is called until get() runs.
    return new CreatePlanActivityPresenter_Factory(lifecycleProvider, contextProvider, realtouchApiServiceProvider);
  }

  /**
   * Gives a bare presenter with none of the injected fields set by this class, so callers must
   * still inject it before use.
   */
  public static CreatePlanActivityPresenter newInstance() {
    return new CreatePlanActivityPresenter();
  }
}
