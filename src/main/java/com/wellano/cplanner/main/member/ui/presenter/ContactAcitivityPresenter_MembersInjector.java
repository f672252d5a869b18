/*
 * Fills in the dependencies of a ContactAcitivityPresenter that has already been constructed.
 * injectMembers sets the lifecycle provider and the context through the base presenter's injector
 * and then the CweddingApiService field, reading each provider during the call.
 * injectCweddingApiService sets only that single field on the instance passed in.
 */
package com.wellano.cplanner.main.member.ui.presenter;

import android.content.Context;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactAcitivityPresenter_MembersInjector implements MembersInjector<ContactAcitivityPresenter> {
  /**
   * The providers are read again on every injectMembers call, so a second injection can replace
   * the earlier values.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public ContactAcitivityPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  public static MembersInjector<ContactAcitivityPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new ContactAcitivityPresenter_MembersInjector(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }

  /**
   * Replaces all three fields, whether or not they were already set.
   */
  @Override
  public void injectMembers(ContactAcitivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.cweddingApiService = cweddingApiServiceProvider.get();
  }

  /**
   * Sets only the service field and leaves the lifecycle provider and the context as they are.
   */
  public static void injectCweddingApiService(ContactAcitivityPresenter instance, CweddingApiService cweddingApiService) {
    instance.cweddingApiService = cweddingApiService;
  }
}
