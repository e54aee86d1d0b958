/*
 * Sets the appStateLifeCycle field of SosApplication. injectMembers pulls a value from the
 * provider on each call and hands it to the static injectAppStateLifeCycle, which assigns it.
 */
package vn.com.rennelor;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.com.rennelor.lifecycle.AppStateLifeCycle;

public final class SosApplication_MembersInjector implements MembersInjector<SosApplication> {
  private final Provider<AppStateLifeCycle> appStateLifeCycleProvider;

  public SosApplication_MembersInjector(Provider<AppStateLifeCycle> appStateLifeCycleProvider) {
    this.appStateLifeCycleProvider = appStateLifeCycleProvider;
  }

  public static MembersInjector<SosApplication> create(
      Provider<AppStateLifeCycle> appStateLifeCycleProvider) {
    return new SosApplication_MembersInjector(appStateLifeCycleProvider);
  }

  @Override
  public void injectMembers(SosApplication instance) {
    injectAppStateLifeCycle(instance, appStateLifeCycleProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay accessible from this package. A component
   * that already holds an AppStateLifeCycle can call this without a provider.
   */
  public static void injectAppStateLifeCycle(SosApplication instance,
      AppStateLifeCycle appStateLifeCycle) {
    instance.appStateLifeCycle = appStateLifeCycle;
  }
}
