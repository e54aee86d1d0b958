/*
 * Creates FunctionVM instances for Dagger by pulling a Repository from the stored provider and
 * passing it to the constructor.
 */
package vn.com.rennelor.feature.functions;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.rennelor.data.source.Repository;

public final class FunctionVM_Factory implements Factory<FunctionVM> {
  private final Provider<Repository> repositoryProvider;

  public FunctionVM_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FunctionVM get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider; no Repository is requested until get runs.
   */
  public static FunctionVM_Factory create(Provider<Repository> repositoryProvider) {
    return new FunctionVM_Factory(repositoryProvider);
  }

  /**
   * Static route for callers that already hold a Repository; each call builds a new FunctionVM.
   */
  public static FunctionVM newInstance(Repository repository) {
    return new FunctionVM(repository);
  }
}
