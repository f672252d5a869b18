/*
 * Builds a fully injected SamplePresenter on each get call. It runs the no-argument constructor,
 * sets the base presenter's lifecycle provider and context through BasePresenter_MembersInjector,
 * and then sets its own RealtouchApiService field. The three providers are stored by the
 * constructor or create and are only queried inside get.
 */
package com.wellano.cplanner.main.begin.presenter;

import android.content.Context;

import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SamplePresenter_Factory implements Factory<SamplePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  public SamplePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  @Override
  public SamplePresenter get() {
    // Each call creates a new presenter, so two get calls never share an instance, and every
    // provider is queried again each time.
    SamplePresenter instance = new SamplePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.realtouchApiService = realtouchApiServiceProvider.get();
    return instance;
  }

  public static SamplePresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider) {
    return new SamplePresenter_Factory(lifecycleProvider, contextProvider, realtouchApiServiceProvider);
  }

  /** Proxies {@link SamplePresenter#SamplePresenter()}. */
  public static SamplePresenter newInstance() {
    // Unlike get, nothing is injected here, so the caller has to inject the members afterwards,
    // for example with SamplePresenter_MembersInjector.
    return new SamplePresenter();
  }
}
