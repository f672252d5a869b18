/*
 * Sets the repository field of a RealtouchApiServiceImpl through Dagger's MembersInjector
 * contract. injectMembers takes a new value from the provider on each call, while the static
 * injectRepository assigns a repository it is given directly.
 */
package com.wellano.realtouchapilibrary.service.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.wellano.realtouchapilibrary.repository.RealtouchRepository;

public final class RealtouchApiServiceImpl_MembersInjector implements MembersInjector<RealtouchApiServiceImpl> {
  private final Provider<RealtouchRepository> repositoryProvider;

  public RealtouchApiServiceImpl_MembersInjector(Provider<RealtouchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RealtouchApiServiceImpl> create(Provider<RealtouchRepository> repositoryProvider) {
    return new RealtouchApiServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RealtouchApiServiceImpl instance) {
    // The provider is asked once per injection, so whether instances share one repository depends
    // on the provider's scope.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(RealtouchApiServiceImpl instance, RealtouchRepository repository) {
    instance.repository = repository;
  }
}
