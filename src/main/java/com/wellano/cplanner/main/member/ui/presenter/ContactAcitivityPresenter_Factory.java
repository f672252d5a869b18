/*
 * Creates a ContactAcitivityPresenter when asked. get() constructs it with no arguments, sets the
 * lifecycle provider and the context through the base presenter's injector, and then assigns the
 * CweddingApiService field. Every call reads each provider again, so whether presenters share a
 * service depends on how those providers are scoped.
 */
package com.wellano.cplanner.main.member.ui.presenter;

import android.content.Context;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactAcitivityPresenter_Factory implements Factory<ContactAcitivityPresenter> {
  /**
   * Only the providers are stored; their values are fetched each time get() runs.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public ContactAcitivityPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  @Override
  public ContactAcitivityPresenter get() {
    ContactAcitivityPresenter instance = new ContactAcitivityPresenter();
    // The base fields come first and the presenter's own service field last, the same order the
    // members injector uses.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.cweddingApiService = cweddingApiServiceProvider.get();
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static ContactAcitivityPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new ContactAcitivityPresenter_Factory(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }

  /**
   * Gives a presenter whose three fields are all unset, so they must be injected before use.
   */
  public static ContactAcitivityPresenter newInstance() {
    return new ContactAcitivityPresenter();
  }
}
