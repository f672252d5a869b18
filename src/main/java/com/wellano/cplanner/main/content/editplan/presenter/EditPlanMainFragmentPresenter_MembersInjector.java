/*
 * Injects four dependencies into an EditPlanMainFragmentPresenter that already exists. Each
 * injectMembers call takes one value from every provider. The lifecycle provider and context go
 * through BasePresenter_MembersInjector, then the Realtouch and Cwedding API services are written
 * by this class's own static helpers. EditPlanMainFragmentPresenter_Factory.get() uses those same
 * helpers in the same order, so the assignments live in one place for both paths.
 */
package com.wellano.cplanner.main.content.editplan.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPlanMainFragmentPresenter_MembersInjector implements MembersInjector<EditPlanMainFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public EditPlanMainFragmentPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  /**
   * Returns the MembersInjector interface; the providers stay unused until injectMembers is
   * called.
   */
  public static MembersInjector<EditPlanMainFragmentPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new EditPlanMainFragmentPresenter_MembersInjector(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  @Override
  public void injectMembers(EditPlanMainFragmentPresenter instance) {
    // If a provider throws part way through, the fields set before it keep their new values and
    // the rest keep their old ones.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Calling injectMembers again on the same instance replaces both service fields with fresh
    // provider results.
    injectRealtouchApiService(instance, realtouchApiServiceProvider.get());
    injectCweddingApiService(instance, cweddingApiServiceProvider.get());
  }

  /**
   * Direct field write that relies on package access to realtouchApiService; a null argument is
   * stored unchecked.
   */
  public static void injectRealtouchApiService(EditPlanMainFragmentPresenter instance,
      RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }

  /**
   * Same pattern for cweddingApiService: direct assignment, package access required, no null
   * check.
   */
  public static void injectCweddingApiService(EditPlanMainFragmentPresenter instance,
      CweddingApiService cweddingApiService) {
    instance.cweddingApiService = cweddingApiService;
  }
}
