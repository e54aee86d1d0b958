/*
 * Creates ForgetPasswordVM instances for Dagger by pulling a Repository from the stored provider
 * and passing it to the constructor.
 */
package vn.com.rennelor.feature.forgetPassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.rennelor.data.source.Repository;

public final class ForgetPasswordVM_Factory implements Factory<ForgetPasswordVM> {
  private final Provider<Repository> repositoryProvider;

  public ForgetPasswordVM_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForgetPasswordVM get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider; no Repository is requested until get runs.
   */
  public static ForgetPasswordVM_Factory create(Provider<Repository> repositoryProvider) {
    return new ForgetPasswordVM_Factory(repositoryProvider);
  }

  /**
   * Static route for callers that already hold a Repository; each call constructs a new view
   * model.
   */
  public static ForgetPasswordVM newInstance(Repository repository) {
    return new ForgetPasswordVM(repository);
  }
}
