/*
 * Injects dependencies into an existing InformationSettingFragmentPresenter. The injector holds
 * four providers; injectMembers resolves each one and writes the result into the presenter, first
 * passing the lifecycle provider and context to the base presenter's injector, then assigning the
 * two API service fields itself. The static assignment helpers are shared with
 * InformationSettingFragmentPresenter_Factory, so both the field-injection path and the factory
 * path set fields through the same code.
 */
package com.wellano.cplanner.main.content.information.presenter;

import android.content.Context;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationSettingFragmentPresenter_MembersInjector
  implements MembersInjector<InformationSettingFragmentPresenter>
{
  /**
   * Held as providers so that every injectMembers call resolves a current value instead of one
   * captured at construction.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RealtouchApiService> realtouchApiServiceProvider;
  private final Provider<CweddingApiService> cweddingApiServiceProvider;
  
  public InformationSettingFragmentPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }
  
  /**
   * Static shortcut that just forwards the four providers to the constructor.
   */
  public static MembersInjector<InformationSettingFragmentPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<RealtouchApiService> realtouchApiServiceProvider, Provider<CweddingApiService> cweddingApiServiceProvider)
  {
    return new InformationSettingFragmentPresenter_MembersInjector(lifecycleProvider, contextProvider, realtouchApiServiceProvider, cweddingApiServiceProvider);
  }
  
  /**
   * Calling this twice on one presenter resolves every provider again and overwrites all four
   * fields.
   */
  @Override
  public void injectMembers(InformationSettingFragmentPresenter instance)
  {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
    injectRealtouchApiService(instance, this.realtouchApiServiceProvider.get());
    injectCweddingApiService(instance, this.cweddingApiServiceProvider.get());
  }
  
  /**
   * Also called from InformationSettingFragmentPresenter_Factory.get(), so a change to its
   * signature must be matched there; it needs realtouchApiService to remain package-visible.
   */
  public static void injectRealtouchApiService(InformationSettingFragmentPresenter instance, RealtouchApiService realtouchApiService)
  {
    instance.realtouchApiService = realtouchApiService;
  }
  
  /**
   * Writes the given value as is, with no null check.
   */
  public static void injectCweddingApiService(InformationSettingFragmentPresenter instance, CweddingApiService cweddingApiService)
  {
    instance.cweddingApiService = cweddingApiService;
  }
}
