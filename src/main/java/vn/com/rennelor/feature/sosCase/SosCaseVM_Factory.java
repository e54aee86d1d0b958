/*
 * Builds SosCaseVM objects for Dagger, taking a Repository and a Context from their providers on
 * every get call. create wraps the two providers, and newInstance holds the bare constructor call
 * so callers that already have both values can use it directly.
 */
package vn.com.rennelor.feature.sosCase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.rennelor.data.source.Repository;

public final class SosCaseVM_Factory implements Factory<SosCaseVM> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public SosCaseVM_Factory(Provider<Repository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SosCaseVM get() {
    // Each call asks both providers again, so whether instances are shared depends on how those
    // providers are scoped.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static SosCaseVM_Factory create(Provider<Repository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new SosCaseVM_Factory(repositoryProvider, contextProvider);
  }

  public static SosCaseVM newInstance(Repository repository, Context context) {
    return new SosCaseVM(repository, context);
  }
}
