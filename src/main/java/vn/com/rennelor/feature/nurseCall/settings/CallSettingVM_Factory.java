/*
 * Builds a CallSettingVM for Dagger from one Repository provider. Each get() resolves the provider
 * again and returns a newly constructed view model.
 */
package vn.com.rennelor.feature.nurseCall.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.rennelor.data.source.Repository;

public final class CallSettingVM_Factory implements Factory<CallSettingVM> {
  private final Provider<Repository> repositoryProvider;

  public CallSettingVM_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CallSettingVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static CallSettingVM_Factory create(Provider<Repository> repositoryProvider) {
    return new CallSettingVM_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a Repository that is already resolved, without going through the
   * provider.
   */
  public static CallSettingVM newInstance(Repository repository) {
    return new CallSettingVM(repository);
  }
}
