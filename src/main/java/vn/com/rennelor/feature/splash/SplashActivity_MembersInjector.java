/*
 * Fills the repository and jsonConverter fields of an existing SplashActivity, taking one value
 * from each provider per injectMembers call. injectMembers delegates to the two static setters,
 * which write the fields directly, so the fields cannot be private.
 */
package vn.com.rennelor.feature.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import vn.com.rennelor.data.source.Repository;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Json> jsonConverterProvider;

  public SplashActivity_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<Json> jsonConverterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Repository> repositoryProvider,
      Provider<Json> jsonConverterProvider) {
    return new SplashActivity_MembersInjector(repositoryProvider, jsonConverterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The activity already exists at this point, and this injector leaves both fields unset until
    // this runs, so activity code that reads them must run afterwards.
    injectRepository(instance, repositoryProvider.get());
    injectJsonConverter(instance, jsonConverterProvider.get());
  }

  public static void injectRepository(SplashActivity instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectJsonConverter(SplashActivity instance, Json jsonConverter) {
    instance.jsonConverter = jsonConverter;
  }
}
