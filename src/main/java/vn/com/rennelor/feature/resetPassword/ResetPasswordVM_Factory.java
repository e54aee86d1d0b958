/*
 * Builds a ResetPasswordVM for Dagger from a single Repository provider. The provider is consulted
 * on every get(), so each call produces a separate view model.
 */
package vn.com.rennelor.feature.resetPassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.rennelor.data.source.Repository;

public final class ResetPasswordVM_Factory implements Factory<ResetPasswordVM> {
  private final Provider<Repository> repositoryProvider;

  public ResetPasswordVM_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetPasswordVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static ResetPasswordVM_Factory create(Provider<Repository> repositoryProvider) {
    return new ResetPasswordVM_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly from a Repository that is already resolved, with no provider
   * lookup.
   */
  public static ResetPasswordVM newInstance(Repository repository) {
    return new ResetPasswordVM(repository);
  }
}
