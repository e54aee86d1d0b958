/*
 * Builds HomeVM objects from a single repository provider. Each get() reads that provider once and
 * passes the repository through newInstance to the constructor, so every call creates a new
 * HomeVM. create() wraps a provider, and newInstance builds from a repository already in hand.
 */
package vn.com.rennelor.feature.nurseCall.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.rennelor.data.source.Repository;

public final class HomeVM_Factory implements Factory<HomeVM> {
  private final Provider<Repository> repositoryProvider;

  public HomeVM_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static HomeVM_Factory create(Provider<Repository> repositoryProvider) {
    return new HomeVM_Factory(repositoryProvider);
  }

  public static HomeVM newInstance(Repository repository) {
    return new HomeVM(repository);
  }
}
