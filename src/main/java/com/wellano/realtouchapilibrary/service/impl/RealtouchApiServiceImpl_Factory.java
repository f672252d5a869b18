/*
 * Creates a RealtouchApiServiceImpl for Dagger. get() builds one with the no-argument constructor
 * and hands it a repository from the stored provider through
 * RealtouchApiServiceImpl_MembersInjector.injectRepository, so every call yields a new service.
 * newInstance() returns a service with no repository set.
 */
package com.wellano.realtouchapilibrary.service.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.wellano.realtouchapilibrary.repository.RealtouchRepository;

public final class RealtouchApiServiceImpl_Factory implements Factory<RealtouchApiServiceImpl> {
  private final Provider<RealtouchRepository> repositoryProvider;

  public RealtouchApiServiceImpl_Factory(Provider<RealtouchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RealtouchApiServiceImpl get() {
    RealtouchApiServiceImpl instance = new RealtouchApiServiceImpl();
    RealtouchApiServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static RealtouchApiServiceImpl_Factory create(Provider<RealtouchRepository> repositoryProvider) {
    return new RealtouchApiServiceImpl_Factory(repositoryProvider);
  }

  public static RealtouchApiServiceImpl newInstance() {
    return new RealtouchApiServiceImpl();
  }
}
