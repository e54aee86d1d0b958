/*
 * Builds LanguageSettingVM objects from two providers kept for the factory's lifetime, one for the
 * repository and one for the context. Each get() call reads both providers once and passes the
 * values through newInstance to the constructor. create() wraps given providers in a factory, and
 * newInstance builds straight from values already in hand.
 */
package vn.com.rennelor.feature.language;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.rennelor.data.source.Repository;

public final class LanguageSettingVM_Factory implements Factory<LanguageSettingVM> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public LanguageSettingVM_Factory(Provider<Repository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageSettingVM get() {
    // Both providers are queried on every call and a new view model is constructed each time, so
    // any sharing of the repository or context depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static LanguageSettingVM_Factory create(Provider<Repository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new LanguageSettingVM_Factory(repositoryProvider, contextProvider);
  }

  public static LanguageSettingVM newInstance(Repository repository, Context context) {
    return new LanguageSettingVM(repository, context);
  }
}
