/*
 * Injects dependencies into an existing MessageContentPresenter. Three providers are held from
 * construction; each injectMembers call resolves them and writes the lifecycle provider and
 * context through the base presenter's injector, then assigns the Cwedding service through the
 * static helper. MessageContentPresenter_Factory calls the same helper, keeping field injection
 * and factory creation in step.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageContentPresenter_MembersInjector
  implements MembersInjector<MessageContentPresenter>
{
  /**
   * Kept as providers so a later injection can receive a different resolved value than an earlier
   * one.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public MessageContentPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  public static MembersInjector<MessageContentPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new MessageContentPresenter_MembersInjector(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }
  
  /**
   * Repeated calls overwrite all three fields with newly resolved values; a null result is stored
   * as is.
   */
  @Override
  public void injectMembers(MessageContentPresenter instance)
  {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
    injectCweddingApiService(instance, this.cweddingApiServiceProvider.get());
  }
  
  /**
   * Used by both this injector and MessageContentPresenter_Factory; cweddingApiService must remain
   * package-visible for this assignment to compile.
   */
  public static void injectCweddingApiService(MessageContentPresenter instance, CweddingApiService cweddingApiService)
  {
    instance.cweddingApiService = cweddingApiService;
  }
}
