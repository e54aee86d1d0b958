/*
 * Creates DoctorsVM instances for Dagger by pulling a Repository from the stored provider and
 * passing it to the constructor.
 */
package vn.com.rennelor.feature.doctors;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.rennelor.data.source.Repository;

public final class DoctorsVM_Factory implements Factory<DoctorsVM> {
  private final Provider<Repository> repositoryProvider;

  public DoctorsVM_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DoctorsVM get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider; no Repository is requested until get runs.
   */
  public static DoctorsVM_Factory create(Provider<Repository> repositoryProvider) {
    return new DoctorsVM_Factory(repositoryProvider);
  }

  /**
   * Static route for callers that already hold a Repository; each call builds a new DoctorsVM.
   */
  public static DoctorsVM newInstance(Repository repository) {
    return new DoctorsVM(repository);
  }
}
