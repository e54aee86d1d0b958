/*
 * Builds MainVM objects from three providers: the repository, a kotlinx.serialization Json
 * converter and the context. Each get() call reads all three once and hands them in that order to
 * newInstance, which calls the MainVM constructor. create() wraps providers in a new factory, and
 * newInstance builds a view model from values already in hand.
 */
package vn.com.rennelor.feature.main;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import vn.com.rennelor.data.source.Repository;

public final class MainVM_Factory implements Factory<MainVM> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Json> jsonConverterProvider;

  private final Provider<Context> contextProvider;

  public MainVM_Factory(Provider<Repository> repositoryProvider,
      Provider<Json> jsonConverterProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainVM get() {
    // A fresh MainVM comes back on every call, and whether the Json instance is shared depends on
    // the scope of jsonConverterProvider.
    return newInstance(repositoryProvider.get(), jsonConverterProvider.get(), contextProvider.get());
  }

  public static MainVM_Factory create(Provider<Repository> repositoryProvider,
      Provider<Json> jsonConverterProvider, Provider<Context> contextProvider) {
    return new MainVM_Factory(repositoryProvider, jsonConverterProvider, contextProvider);
  }

  public static MainVM newInstance(Repository repository, Json jsonConverter, Context context) {
    return new MainVM(repository, jsonConverter, context);
  }
}
