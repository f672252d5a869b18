/*
 * Sets the injected members of an already constructed MessageMainPresenter. injectMembers sets the
 * base presenter's lifecycle provider and context first, then the API service, each taken from its
 * provider at call time.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageMainPresenter_MembersInjector
  implements MembersInjector<MessageMainPresenter>
{
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public MessageMainPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  public static MembersInjector<MessageMainPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new MessageMainPresenter_MembersInjector(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }
  
  @Override
  public void injectMembers(MessageMainPresenter instance)
  {
    // Each call asks every provider again, so injecting a second time replaces the earlier values
    // with whatever the providers return then.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
    injectCweddingApiService(instance, this.cweddingApiServiceProvider.get());
  }
  
  /**
   * Writes the field directly, which works because a Kotlin lateinit property exposes its backing
   * field with the setter's visibility. The presenter's network and delete methods need this field
   * set before they run.
   */
  public static void injectCweddingApiService(MessageMainPresenter instance, CweddingApiService cweddingApiService)
  {
    instance.cweddingApiService = cweddingApiService;
  }
}
