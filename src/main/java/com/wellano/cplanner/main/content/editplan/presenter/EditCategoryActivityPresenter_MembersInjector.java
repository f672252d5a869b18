/*
 * Injects dependencies into an EditCategoryActivityPresenter that already exists, instead of
 * creating one. injectMembers reads the lifecycle provider, context and Cwedding API service
 * providers once per call. The first two values go through BasePresenter_MembersInjector and the
 * last through the static injectCweddingApiService. EditCategoryActivityPresenter_Factory.get()
 * calls the same static method, so both routes set the field in one place.
 */
package com.wellano.cplanner.main.content.editplan.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCategoryActivityPresenter_MembersInjector implements MembersInjector<EditCategoryActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public EditCategoryActivityPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  /**
   * Gives back the MembersInjector interface and stores the providers unused until injectMembers
   * runs.
   */
  public static MembersInjector<EditCategoryActivityPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new EditCategoryActivityPresenter_MembersInjector(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }

  @Override
  public void injectMembers(EditCategoryActivityPresenter instance) {
    // Base fields before subclass field; running this twice on one instance replaces every value
    // with fresh provider output.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectCweddingApiService(instance, cweddingApiServiceProvider.get());
  }

  /**
   * Writes the field directly, which needs package-level visibility of cweddingApiService; null is
   * stored as given.
   */
  public static void injectCweddingApiService(EditCategoryActivityPresenter instance,
      CweddingApiService cweddingApiService) {
    instance.cweddingApiService = cweddingApiService;
  }
}
