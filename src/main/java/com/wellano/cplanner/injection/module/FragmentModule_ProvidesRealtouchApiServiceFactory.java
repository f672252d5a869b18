/*
 * Supplies a RealtouchApiService by taking a RealtouchApiServiceImpl from the given provider and
 * passing it through FragmentModule's providesRealtouchApiService method. Each get call asks the
 * provider again and calls the module method again, so whether callers share one service depends
 * on that provider and the module.
 */
package com.wellano.cplanner.injection.module;

import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.wellano.realtouchapilibrary.service.impl.RealtouchApiServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidesRealtouchApiServiceFactory implements Factory<RealtouchApiService> {
  /**
   * Module instance whose providesRealtouchApiService method decides which object is exposed as
   * the interface.
   */
  private final FragmentModule module;

  private final Provider<RealtouchApiServiceImpl> realtouchApiServiceProvider;

  public FragmentModule_ProvidesRealtouchApiServiceFactory(
      FragmentModule module, Provider<RealtouchApiServiceImpl> realtouchApiServiceProvider) {
    this.module = module;
    this.realtouchApiServiceProvider = realtouchApiServiceProvider;
  }

  @Override
  public RealtouchApiService get() {
    // The implementation is fetched first and then handed to the static proxy, which can also be
    // called without a factory instance.
    return providesRealtouchApiService(module, realtouchApiServiceProvider.get());
  }

  public static FragmentModule_ProvidesRealtouchApiServiceFactory create(
      FragmentModule module, Provider<RealtouchApiServiceImpl> realtouchApiServiceProvider) {
    return new FragmentModule_ProvidesRealtouchApiServiceFactory(
        module, realtouchApiServiceProvider);
  }

  /** Proxies {@link FragmentModule#providesRealtouchApiService(RealtouchApiServiceImpl)}. */
  public static RealtouchApiService providesRealtouchApiService(
      FragmentModule instance, RealtouchApiServiceImpl realtouchApiService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesRealtouchApiService(realtouchApiService));
  }
}
