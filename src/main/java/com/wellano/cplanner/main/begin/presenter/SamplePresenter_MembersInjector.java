/*
 * Injects the dependency fields of an already constructed SamplePresenter, doing the same steps as
 * SamplePresenter_Factory.get without creating the object. The three providers are kept from
 * construction and asked for a value on each injectMembers call. The base presenter's lifecycle
 * provider and context are set through BasePresenter_MembersInjector, and the RealtouchApiService
 * field by direct assignment, so that field must not be private.
 */
package com.wellano.cplanner.main.begin.presenter;

import android.content.Context;

import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SamplePresenter_MembersInjector implements MembersInjector<SamplePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  public SamplePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  public static MembersInjector<SamplePresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider) {
    return new SamplePresenter_MembersInjector(lifecycleProvider, contextProvider, realtouchApiServiceProvider);
  }

  @Override
  public void injectMembers(SamplePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.realtouchApiService = realtouchApiServiceProvider.get();
  }

  /**
   * Sets only this one field and queries no provider, so it also works on a presenter whose other
   * fields are set elsewhere.
   */
  public static void injectRealtouchApiService(SamplePresenter instance, RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }
}
