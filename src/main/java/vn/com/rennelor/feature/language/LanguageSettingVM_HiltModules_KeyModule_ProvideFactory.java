/*
 * Exposes KeyModule.provide() as a Factory<String>. Both get() and the static provide() return the
 * view-model key after a non-null check. create() returns one shared instance, which the holder
 * class builds the first time create() loads it.
 */
package vn.com.rennelor.feature.language;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageSettingVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LanguageSettingVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LanguageSettingVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LanguageSettingVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageSettingVM_HiltModules_KeyModule_ProvideFactory();
  }
}
