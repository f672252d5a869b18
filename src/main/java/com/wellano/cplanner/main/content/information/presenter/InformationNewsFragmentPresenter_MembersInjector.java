/*
 * Fills the dependency fields of an already built InformationNewsFragmentPresenter through
 * Dagger's MembersInjector contract. The four providers are stored at construction. Each
 * injectMembers call pulls one value from every provider and writes it into the instance: first
 * the lifecycle provider and context through the base presenter's injector, then the two API
 * services through the static helpers below. The helpers are public static, so code outside this
 * class can set a single field without building an injector.
 */
package com.wellano.cplanner.main.content.information.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationNewsFragmentPresenter_MembersInjector
  implements MembersInjector<InformationNewsFragmentPresenter>
{
  /**
   * Providers are kept instead of resolved values, so each injection asks get() again rather than
   * reusing an earlier result.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RealtouchApiService> realtouchApiServiceProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public InformationNewsFragmentPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  public static MembersInjector<InformationNewsFragmentPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new InformationNewsFragmentPresenter_MembersInjector(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }
  
  /**
   * Base-class fields are written before the presenter's own, and every value is fetched at call
   * time; whatever a provider returns, null included, is stored without a check.
   */
  @Override
  public void injectMembers(InformationNewsFragmentPresenter instance)
  {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
    injectRealtouchApiService(instance, this.realtouchApiServiceProvider.get());
    injectCweddingApiService(instance, this.cweddingApiServiceProvider.get());
  }
  
  /**
   * Assigns the field directly, so realtouchApiService must stay visible within this package or
   * this line stops compiling.
   */
  public static void injectRealtouchApiService(InformationNewsFragmentPresenter instance, RealtouchApiService realtouchApiService)
  {
    instance.realtouchApiService = realtouchApiService;
  }
  
  /**
   * Same direct assignment as above; calling it again simply overwrites the earlier service.
   */
  public static void injectCweddingApiService(InformationNewsFragmentPresenter instance, CweddingApiService cweddingApiService)
  {
    instance.cweddingApiService = cweddingApiService;
  }
}
