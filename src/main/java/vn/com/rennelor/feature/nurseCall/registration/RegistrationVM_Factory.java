/*
 * Builds a RegistrationVM for Dagger from a single Repository provider. The provider is asked
 * afresh on each get(), so every call yields a new view model.
 */
package vn.com.rennelor.feature.nurseCall.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.rennelor.data.source.Repository;

public final class RegistrationVM_Factory implements Factory<RegistrationVM> {
  private final Provider<Repository> repositoryProvider;

  public RegistrationVM_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegistrationVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static RegistrationVM_Factory create(Provider<Repository> repositoryProvider) {
    return new RegistrationVM_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a Repository that is already resolved, bypassing the provider.
   */
  public static RegistrationVM newInstance(Repository repository) {
    return new RegistrationVM(repository);
  }
}
