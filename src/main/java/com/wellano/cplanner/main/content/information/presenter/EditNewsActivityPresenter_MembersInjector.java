/*
 * Fills the fields of an EditNewsActivityPresenter built outside the factory. injectMembers pulls
 * one value from each provider. It sets the base-class lifecycle provider and Context first, then
 * the cwedding service, then the realtouch service. That order matches
 * EditNewsActivityPresenter_Factory, which also calls the two static setters defined here. The
 * constructor and create take the cwedding provider before the realtouch provider.
 */
package com.wellano.cplanner.main.content.information.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNewsActivityPresenter_MembersInjector implements MembersInjector<EditNewsActivityPresenter> {
  /**
   * The providers are stored here and only read when injectMembers runs.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  public EditNewsActivityPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  /**
   * Static shortcut for the constructor; note the cwedding provider comes third and the realtouch
   * provider fourth.
   */
  public static MembersInjector<EditNewsActivityPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider) {
    return new EditNewsActivityPresenter_MembersInjector(lifecycleProvider, contextProvider, cweddingApiServiceProvider, realtouchApiServiceProvider);
  }

  /**
   * Each call re-reads all four providers and overwrites the presenter's fields, whatever they
   * already hold.
   */
  @Override
  public void injectMembers(EditNewsActivityPresenter instance) {
    // Base-class fields are injected first, through the base presenter's injector.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectCweddingApiService(instance, cweddingApiServiceProvider.get());
    injectRealtouchApiService(instance, realtouchApiServiceProvider.get());
  }

  /**
   * Direct field assignment, which requires the field to be visible from this package. Null is
   * stored unchanged.
   */
  public static void injectCweddingApiService(EditNewsActivityPresenter instance,
      CweddingApiService cweddingApiService) {
    instance.cweddingApiService = cweddingApiService;
  }

  /**
   * Sets the realtouch service field the same way, after the cwedding service in both injection
   * paths.
   */
  public static void injectRealtouchApiService(EditNewsActivityPresenter instance,
      RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }
}
