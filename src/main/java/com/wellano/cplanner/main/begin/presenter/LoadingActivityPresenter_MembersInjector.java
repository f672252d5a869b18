/*
 * Injects dependencies into a LoadingActivityPresenter that already exists. injectMembers reads
 * each of the three providers once and sets the base lifecycle provider and context through
 * BasePresenter_MembersInjector. It then writes the cweddingApiService field directly. The static
 * injectCweddingApiService helper sets that one field and is what LoadingActivityPresenter_Factory
 * calls after constructing a presenter.
 */
package com.wellano.cplanner.main.begin.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivityPresenter_MembersInjector
    implements MembersInjector<LoadingActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public LoadingActivityPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<LoadingActivityPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new LoadingActivityPresenter_MembersInjector(
        lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }

  @Override
  public void injectMembers(LoadingActivityPresenter instance) {
    // Base fields come before the subclass field. Calling injectMembers again replaces all three
    // with fresh provider values.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The direct assignment needs the field to be accessible within this package.
    instance.cweddingApiService = cweddingApiServiceProvider.get();
  }

  /**
   * This helper is static so it can be called with a value obtained elsewhere. It performs no null
   * check and overwrites any earlier value.
   */
  public static void injectCweddingApiService(
      LoadingActivityPresenter instance, CweddingApiService cweddingApiService) {
    instance.cweddingApiService = cweddingApiService;
  }
}
