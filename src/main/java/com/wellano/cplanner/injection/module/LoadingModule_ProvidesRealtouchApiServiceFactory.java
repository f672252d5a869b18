/*
 * Supplies a RealtouchApiService by taking a RealtouchApiServiceImpl from the given provider and
 * passing it through LoadingModule's providesRealtouchApiService method. Each get call asks the
 * provider again and calls the module method again, so whether callers share one service depends
 * on that provider and the module.
 */
package com.wellano.cplanner.injection.module;

import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.wellano.realtouchapilibrary.service.impl.RealtouchApiServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoadingModule_ProvidesRealtouchApiServiceFactory
    implements Factory<RealtouchApiService> {
  /**
   * Module instance whose providesRealtouchApiService method decides which object is exposed as
   * the interface.
   */
  private final LoadingModule module;

  private final Provider<RealtouchApiServiceImpl> realtouchApiServiceProvider;

  public LoadingModule_ProvidesRealtouchApiServiceFactory(
      LoadingModule module, Provider<RealtouchApiServiceImpl> realtouchApiServiceProvider) {
    this.module = module;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  @Override
  public RealtouchApiService get() {
    // The implementation is fetched first and then handed to the static proxy, which can also be
    // called without a factory instance.
    return providesRealtouchApiService(module, realtouchApiServiceProvider.get());
  }

  public static LoadingModule_ProvidesRealtouchApiServiceFactory create(
      LoadingModule module, Provider<RealtouchApiServiceImpl> realtouchApiServiceProvider) {
    return new LoadingModule_ProvidesRealtouchApiServiceFactory(
        module, realtouchApiServiceProvider);
  }

  /** Proxies {@link LoadingModule#providesRealtouchApiService(RealtouchApiServiceImpl)}. */
  public static RealtouchApiService providesRealtouchApiService(
      LoadingModule instance, RealtouchApiServiceImpl realtouchApiService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesRealtouchApiService(realtouchApiService));
  }
}
