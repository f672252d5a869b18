/*
 * Injects an already-constructed InformationMainFragmentPresenter. injectMembers takes a value
 * from each of the four providers. It passes the lifecycle provider and Context to
 * BasePresenter_MembersInjector, then writes the realtouch and cwedding services with the static
 * setters below. InformationMainFragmentPresenter_Factory uses those same setters, so a presenter
 * ends up with the same fields set whether it came from the factory or from injectMembers.
 */
package com.wellano.cplanner.main.content.information.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationMainFragmentPresenter_MembersInjector implements MembersInjector<InformationMainFragmentPresenter> {
  /**
   * The four providers are held and only called from injectMembers.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public InformationMainFragmentPresenter_MembersInjector(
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
   * Static shortcut for the constructor with the same parameter order.
   */
  public static MembersInjector<InformationMainFragmentPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new InformationMainFragmentPresenter_MembersInjector(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  /**
   * Calling this more than once re-reads every provider and replaces all four fields; nothing
   * guards against double injection.
   */
  @Override
  public void injectMembers(InformationMainFragmentPresenter instance) {
    // The base presenter's fields are set before this class's own setters run.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectRealtouchApiService(instance, realtouchApiServiceProvider.get());
    injectCweddingApiService(instance, cweddingApiServiceProvider.get());
  }

  /**
   * Writes the field directly, so it must be reachable from this package. A null argument is
   * stored as given.
   */
  public static void injectRealtouchApiService(InformationMainFragmentPresenter instance,
      RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }

  /**
   * Sets the cwedding service field the same way, without checking the value.
   */
  public static void injectCweddingApiService(InformationMainFragmentPresenter instance,
      CweddingApiService cweddingApiService) {
    instance.cweddingApiService = cweddingApiService;
  }
}
