/*
 * Builds CweddingApiServiceImpl objects for Dagger. get() creates one with the no-argument
 * constructor, then sets its repository through
 * CweddingApiServiceImpl_MembersInjector.injectRepository. The CWeddingRepository comes from the
 * provider, which is asked again on every call.
 */
package com.wellano.apilibrary.cwedding.service.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.wellano.apilibrary.cwedding.repository.CWeddingRepository;

public final class CweddingApiServiceImpl_Factory implements Factory<CweddingApiServiceImpl> {
  private final Provider<CWeddingRepository> repositoryProvider;

  public CweddingApiServiceImpl_Factory(Provider<CWeddingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CweddingApiServiceImpl get() {
    CweddingApiServiceImpl instance = new CweddingApiServiceImpl();
    CweddingApiServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CweddingApiServiceImpl_Factory create(Provider<CWeddingRepository> repositoryProvider) {
    return new CweddingApiServiceImpl_Factory(repositoryProvider);
  }

  /**
   * Returns an object whose repository is not yet set, so injectRepository must follow before use.
   */
  public static CweddingApiServiceImpl newInstance() {
    return new CweddingApiServiceImpl();
  }
}
