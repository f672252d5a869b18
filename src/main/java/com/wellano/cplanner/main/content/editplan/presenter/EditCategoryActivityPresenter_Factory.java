/*
 * Produces EditCategoryActivityPresenter objects for Dagger: a plain constructor call followed by
 * field injection from three providers. get() sets the lifecycle provider and context through
 * BasePresenter_MembersInjector, then the Cwedding API service through
 * EditCategoryActivityPresenter_MembersInjector. Callers should treat the result of get() as the
 * only fully prepared presenter. The providers are called again on every get(), so any sharing of
 * values comes from their own scoping.
 */
package com.wellano.cplanner.main.content.editplan.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCategoryActivityPresenter_Factory implements Factory<EditCategoryActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public EditCategoryActivityPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  @Override
  public EditCategoryActivityPresenter get() {
    EditCategoryActivityPresenter instance = newInstance();
    // The parent's fields are injected before the subclass field, keeping the same order that
    // injectMembers follows.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    EditCategoryActivityPresenter_MembersInjector.injectCweddingApiService(
        instance, cweddingApiServiceProvider.get());
    return instance;
  }

  public static EditCategoryActivityPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CweddingApiService> cweddingApiServiceProvider) {
    // Wraps the providers without calling them; values are only requested later, inside get().
    return new EditCategoryActivityPresenter_Factory(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }

  /**
   * Returns an object whose injected fields this class has not set; it is usable only after get()
   * or a members injector fills them.
   */
  public static EditCategoryActivityPresenter newInstance() {
    return new EditCategoryActivityPresenter();
  }
}
