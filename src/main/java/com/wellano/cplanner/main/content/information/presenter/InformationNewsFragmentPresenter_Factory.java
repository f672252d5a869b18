/*
 * Makes InformationNewsFragmentPresenter instances for Dagger. Every get() call creates a new
 * presenter with its no-argument constructor, then fills four fields from the stored providers.
 * The base class's lifecycle provider and Context go in first through
 * BasePresenter_MembersInjector. The realtouch and cwedding services follow through
 * InformationNewsFragmentPresenter_MembersInjector's static setters.
 */
package com.wellano.cplanner.main.content.information.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationNewsFragmentPresenter_Factory implements Factory<InformationNewsFragmentPresenter> {
  /**
   * Each dependency stays behind a provider until a presenter is actually built.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  /**
   * Only keeps the references; none of the providers is called here.
   */
  public InformationNewsFragmentPresenter_Factory(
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
  public InformationNewsFragmentPresenter get() {
    // A fresh presenter each time; the factory caches nothing.
    InformationNewsFragmentPresenter instance = newInstance();
    // Base-class fields are injected before the presenter's own services.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    InformationNewsFragmentPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiServiceProvider.get());
    InformationNewsFragmentPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiServiceProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor, with realtouch before cwedding in the argument list.
   */
  public static InformationNewsFragmentPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RealtouchApiService> realtouchApiServiceProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new InformationNewsFragmentPresenter_Factory(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  /**
   * Creates the presenter without setting any of the four injected fields.
   */
  public static InformationNewsFragmentPresenter newInstance() {
    return new InformationNewsFragmentPresenter();
  }
}
