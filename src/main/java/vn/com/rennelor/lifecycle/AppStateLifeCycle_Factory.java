/*
 * Creates AppStateLifeCycle objects from a SharedPrefersManager provider. create stores the
 * provider, and newInstance makes the plain constructor call, which can also be used directly when
 * a manager is already at hand.
 */
package vn.com.rennelor.lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.rennelor.data.source.local.SharedPrefersManager;

public final class AppStateLifeCycle_Factory implements Factory<AppStateLifeCycle> {
  private final Provider<SharedPrefersManager> sharedPrefersManagerProvider;

  public AppStateLifeCycle_Factory(
      Provider<SharedPrefersManager> sharedPrefersManagerProvider) {
    this.sharedPrefersManagerProvider = sharedPrefersManagerProvider;
  }

  @Override
  public AppStateLifeCycle get() {
    // Each get asks the provider again and builds a new object, because no instance is cached
    // here.
    return newInstance(sharedPrefersManagerProvider.get());
  }

  public static AppStateLifeCycle_Factory create(
      Provider<SharedPrefersManager> sharedPrefersManagerProvider) {
    return new AppStateLifeCycle_Factory(sharedPrefersManagerProvider);
  }

  public static AppStateLifeCycle newInstance(SharedPrefersManager sharedPrefersManager) {
    return new AppStateLifeCycle(sharedPrefersManager);
  }
}
