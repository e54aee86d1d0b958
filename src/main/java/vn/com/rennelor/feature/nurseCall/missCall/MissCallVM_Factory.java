/*
 * Builds MissCallVM instances for Dagger from four providers: a Repository, a Json converter, a
 * preferences DataStore and a Context. The constructor only stores the providers. Each get() call
 * asks every provider for a value at that moment and hands the four values to newInstance, so
 * whether a dependency is shared or fresh is up to its provider.
 */
package vn.com.rennelor.feature.nurseCall.missCall;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import vn.com.rennelor.data.source.Repository;

public final class MissCallVM_Factory implements Factory<MissCallVM> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Json> jsonConverterProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<Context> contextProvider;

  public MissCallVM_Factory(Provider<Repository> repositoryProvider,
      Provider<Json> jsonConverterProvider, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MissCallVM get() {
    // Each call constructs a new MissCallVM, and nothing is cached between calls.
    return newInstance(repositoryProvider.get(), jsonConverterProvider.get(), dataStoreProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the given providers without resolving them; no dependency is fetched until get() runs.
   */
  public static MissCallVM_Factory create(Provider<Repository> repositoryProvider,
      Provider<Json> jsonConverterProvider, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<Context> contextProvider) {
    return new MissCallVM_Factory(repositoryProvider, jsonConverterProvider, dataStoreProvider, contextProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, with no providers
   * involved.
   */
  public static MissCallVM newInstance(Repository repository, Json jsonConverter,
      DataStore<Preferences> dataStore, Context context) {
    return new MissCallVM(repository, jsonConverter, dataStore, context);
  }
}
