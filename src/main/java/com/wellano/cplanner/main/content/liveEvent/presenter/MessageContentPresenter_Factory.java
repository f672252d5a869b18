/*
 * Supplies MessageContentPresenter objects with dependencies in place. get() builds the presenter
 * with the no-argument constructor, hands the lifecycle provider and context to the base
 * presenter's injector, then writes the Cwedding service through
 * MessageContentPresenter_MembersInjector. The providers are kept from construction and asked
 * again on each get(), so every presenter receives freshly resolved values.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageContentPresenter_Factory
  implements Factory<MessageContentPresenter>
{
  /**
   * One provider per injected field: lifecycle provider, context and Cwedding service.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public MessageContentPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  /**
   * Returns a new presenter each time, filled in the same order as injectMembers so both paths
   * produce the same state.
   */
  @Override
  public MessageContentPresenter get()
  {
    MessageContentPresenter presenter = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(presenter, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(presenter, this.contextProvider.get());
    MessageContentPresenter_MembersInjector.injectCweddingApiService(presenter, this.cweddingApiServiceProvider.get());
    return presenter;
  }
  
  /**
   * Static equivalent of the constructor with identical parameters.
   */
  public static MessageContentPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new MessageContentPresenter_Factory(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }
  
  /**
   * Constructs the presenter only; the injected fields are left unset.
   */
  public static MessageContentPresenter newInstance()
  {
    return new MessageContentPresenter();
  }
}
