/*
 * Supplies a CweddingApiService by taking a CweddingApiServiceImpl from the given provider and
 * passing it through FragmentModule's providesCweddingApiService method. Each get call asks the
 * provider again and calls the module method again, so whether callers share one service depends
 * on that provider and the module.
 */
package com.wellano.cplanner.injection.module;

import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.apilibrary.cwedding.service.impl.CweddingApiServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidesCweddingApiServiceFactory implements Factory<CweddingApiService> {
  /**
   * Module instance whose providesCweddingApiService method decides which object is exposed as the
   * interface.
   */
  private final FragmentModule module;

  private final Provider<CweddingApiServiceImpl> cweddingApiServiceProvider;

  public FragmentModule_ProvidesCweddingApiServiceFactory(
      FragmentModule module, Provider<CweddingApiServiceImpl> cweddingApiServiceProvider) {
    this.module = module;
    this.cweddingApiServiceProvider = cweddingApiServiceProvider;
  }

  @Override
  public CweddingApiService get() {
    // The implementation is fetched first and then handed to the static proxy, which can also be
    // called without a factory instance.
    return providesCweddingApiService(module, cweddingApiServiceProvider.get());
  }

  public static FragmentModule_ProvidesCweddingApiServiceFactory create(
      FragmentModule module, Provider<CweddingApiServiceImpl> cweddingApiServiceProvider) {
    return new FragmentModule_ProvidesCweddingApiServiceFactory(
        module, cweddingApiServiceProvider);
  }

  /** Proxies {@link FragmentModule#providesCweddingApiService(CweddingApiServiceImpl)}. */
  public static CweddingApiService providesCweddingApiService(
      FragmentModule instance, CweddingApiServiceImpl cweddingApiService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesCweddingApiService(cweddingApiService));
  }
}
