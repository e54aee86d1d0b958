/*
 * Builds LoginVM objects from three providers kept for the factory's lifetime: the repository, the
 * shared-preferences manager and the context. get() reads each provider once per call and forwards
 * the values, in constructor order, through newInstance, so every call creates a new LoginVM.
 * create() is the static way to wrap providers. newInstance builds a LoginVM from values the
 * caller already has.
 */
package vn.com.rennelor.feature.login;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.rennelor.data.source.Repository;
import vn.com.rennelor.data.source.local.SharedPrefersManager;

public final class LoginVM_Factory implements Factory<LoginVM> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<SharedPrefersManager> sharedPrefersManagerProvider;

  private final Provider<Context> contextProvider;

  public LoginVM_Factory(Provider<Repository> repositoryProvider,
      Provider<SharedPrefersManager> sharedPrefersManagerProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPrefersManagerProvider = sharedPrefersManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginVM get() {
    // Every call asks all three providers again, so whether LoginVM instances share a repository
    // or preferences manager is decided by the providers' scoping.
    return newInstance(repositoryProvider.get(), sharedPrefersManagerProvider.get(), contextProvider.get());
  }

  public static LoginVM_Factory create(Provider<Repository> repositoryProvider,
      Provider<SharedPrefersManager> sharedPrefersManagerProvider,
      Provider<Context> contextProvider) {
    return new LoginVM_Factory(repositoryProvider, sharedPrefersManagerProvider, contextProvider);
  }

  public static LoginVM newInstance(Repository repository,
      SharedPrefersManager sharedPrefersManager, Context context) {
    return new LoginVM(repository, sharedPrefersManager, context);
  }
}
