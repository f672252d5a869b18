/*
 * Fills the injectable fields of a MemberProfileActivityPresenter that was created elsewhere.
 * injectMembers asks each of the four stored providers for a value. It writes the lifecycle
 * provider and context through the base presenter's injector, then sets realtouchApiService and
 * cweddingApiService. The static create() builds an injector from four providers. The two static
 * inject methods each set one service field from a value the caller already holds, without asking
 * any provider.
 */
package com.wellano.cplanner.main.member.ui.presenter;

import android.content.Context;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberProfileActivityPresenter_MembersInjector implements MembersInjector<MemberProfileActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealtouchApiService> realtouchApiServiceProvider;

  private final Provider<CweddingApiService> cweddingApiServiceProvider;

  public MemberProfileActivityPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  public static MembersInjector<MemberProfileActivityPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider) {
    return new MemberProfileActivityPresenter_MembersInjector(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }

  /**
   * The providers are asked again on every call. Injecting the same presenter twice therefore
   * replaces all four values with the providers' next results.
   */
  @Override
  public void injectMembers(MemberProfileActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    instance.realtouchApiService = realtouchApiServiceProvider.get();
    instance.cweddingApiService = cweddingApiServiceProvider.get();
  }

  /**
   * Writes only realtouchApiService. The context, the lifecycle provider and cweddingApiService
   * keep their current values.
   */
  public static void injectRealtouchApiService(MemberProfileActivityPresenter instance, RealtouchApiService realtouchApiService) {
    instance.realtouchApiService = realtouchApiService;
  }

  public static void injectCweddingApiService(MemberProfileActivityPresenter instance, CweddingApiService cweddingApiService) {
    instance.cweddingApiService = cweddingApiService;
  }
}
