/*
 * Fills the repository field of an existing CweddingApiServiceImpl. injectMembers takes a
 * CWeddingRepository from the provider on each call and hands it to the static injectRepository.
 * The factory also calls injectRepository directly.
 */
package com.wellano.apilibrary.cwedding.service.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.wellano.apilibrary.cwedding.repository.CWeddingRepository;

public final class CweddingApiServiceImpl_MembersInjector implements MembersInjector<CweddingApiServiceImpl> {
  private final Provider<CWeddingRepository> repositoryProvider;

  public CweddingApiServiceImpl_MembersInjector(Provider<CWeddingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CweddingApiServiceImpl> create(Provider<CWeddingRepository> repositoryProvider) {
    return new CweddingApiServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CweddingApiServiceImpl instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(CweddingApiServiceImpl instance, CWeddingRepository repository) {
    // A direct field write, so repository cannot be private to CweddingApiServiceImpl. A null
    // repository is stored as given.
    instance.repository = repository;
  }
}
