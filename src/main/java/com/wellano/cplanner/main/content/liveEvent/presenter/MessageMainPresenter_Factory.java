/*
 * Builds MessageMainPresenter objects for Dagger. Each get() makes a new presenter with the
 * no-argument constructor, then sets the base presenter's lifecycle provider and context, and
 * finally the presenter's own API service, using the providers held here.
 */
package com.wellano.cplanner.main.content.liveEvent.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageMainPresenter_Factory
  implements Factory<MessageMainPresenter>
{
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public MessageMainPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  @Override
  public MessageMainPresenter get()
  {
    // Base-class members are set first and the subclass field last, the same order
    // MessageMainPresenter_MembersInjector uses.
    MessageMainPresenter presenter = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(presenter, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(presenter, this.contextProvider.get());
    MessageMainPresenter_MembersInjector.injectCweddingApiService(presenter, this.cweddingApiServiceProvider.get());
    return presenter;
  }
  
  /**
   * Only stores the three providers; nothing is resolved until get() is called.
   */
  public static MessageMainPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new MessageMainPresenter_Factory(lifecycleProvider, contextProvider, cweddingApiServiceProvider);
  }
  
  public static MessageMainPresenter newInstance()
  {
    // The presenter built here has no injected members yet, so its cweddingApiService is unset
    // until injection.
    return new MessageMainPresenter();
  }
}
