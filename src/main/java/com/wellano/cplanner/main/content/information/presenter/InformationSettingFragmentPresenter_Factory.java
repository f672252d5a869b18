/*
 * Produces fully injected InformationSettingFragmentPresenter objects for Dagger. get() makes a
 * fresh presenter with its no-argument constructor, then fills the same four fields that the
 * matching MembersInjector fills, using that class's static helpers and the base presenter's
 * injector. The providers are stored once at construction and queried on every get(), so nothing
 * is cached here.
 */
package com.wellano.cplanner.main.content.information.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationSettingFragmentPresenter_Factory
  implements Factory<InformationSettingFragmentPresenter>
{
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RealtouchApiService> realtouchApiServiceProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public InformationSettingFragmentPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  /**
   * Every call returns a new object, filled in the order base fields, then Realtouch service, then
   * Cwedding service, which matches injectMembers so both paths leave the presenter in the same
   * state.
   */
  @Override
  public InformationSettingFragmentPresenter get()
  {
    InformationSettingFragmentPresenter presenter = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(presenter, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(presenter, this.contextProvider.get());
    InformationSettingFragmentPresenter_MembersInjector.injectRealtouchApiService(presenter, this.realtouchApiServiceProvider.get());
    InformationSettingFragmentPresenter_MembersInjector.injectCweddingApiService(presenter, this.cweddingApiServiceProvider.get());
    return presenter;
  }
  
  /**
   * Static shortcut equal to calling the constructor with the same four providers in the same
   * order.
   */
  public static InformationSettingFragmentPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new InformationSettingFragmentPresenter_Factory(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }
  
  /**
   * Returns a bare presenter whose injected fields stay unset until a caller fills them.
   */
  public static InformationSettingFragmentPresenter newInstance()
  {
    return new InformationSettingFragmentPresenter();
  }
}
