/*
 * Fills the dependency fields of a MainActivityPresenter that was created elsewhere, using the
 * same steps as MainActivityPresenter_Factory.get but without construction. Three providers are
 * stored at construction, and each is asked for a value on every injectMembers call. The lifecycle
 * provider and context are set via BasePresenter_MembersInjector, and cweddingApiService is
 * written directly, so it has to stay accessible from this package.
 */
package com.wellano.cplanner.main.content;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityPresenter_MembersInjector
    implements MembersInjector<MainActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public MainActivityPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  public static MembersInjector<MainActivityPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new MainActivityPresenter_MembersInjector(
        lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }

  @Override
  public void injectMembers(MainActivityPresenter instance) {
    // The base fields are set before the presenter's own field; repeated calls overwrite all three
    // with new provider values.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.cweddingApiService = cweddingApiServiceProvider.get();
  }

  public static void injectCweddingApiService(
      MainActivityPresenter instance, CweddingApiService cweddingApiService) {
    // Sets only cweddingApiService, with no provider involved.
    instance.cweddingApiService = cweddingApiService;
  }
}
