/*
 * Builds HistoryVM objects from providers of a repository, a kotlinx.serialization Json converter
 * and a context, all kept for the factory's lifetime. get() reads each provider once and passes
 * the three values in constructor order through newInstance. create() wraps providers in a new
 * factory, and newInstance builds from values the caller already holds.
 */
package vn.com.rennelor.feature.nurseCall.history;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import vn.com.rennelor.data.source.Repository;

public final class HistoryVM_Factory implements Factory<HistoryVM> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Json> jsonConverterProvider;

  private final Provider<Context> contextProvider;

  public HistoryVM_Factory(Provider<Repository> repositoryProvider,
      Provider<Json> jsonConverterProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HistoryVM get() {
    // Each call constructs a new HistoryVM and reads all three providers again, so whether the
    // repository, the Json converter or the context is shared follows from each provider's own
    // scope rather than from this factory.
    return newInstance(repositoryProvider.get(), jsonConverterProvider.get(), contextProvider.get());
  }

  public static HistoryVM_Factory create(Provider<Repository> repositoryProvider,
      Provider<Json> jsonConverterProvider, Provider<Context> contextProvider) {
    return new HistoryVM_Factory(repositoryProvider, jsonConverterProvider, contextProvider);
  }

  public static HistoryVM newInstance(Repository repository, Json jsonConverter, Context context) {
    return new HistoryVM(repository, jsonConverter, context);
  }
}
