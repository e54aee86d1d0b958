/*
 * Exposes the SosCaseVM key string from KeyModule as a Factory. The factory keeps no state, so one
 * instance, created lazily in InstanceHolder, is reused.
 */
package vn.com.rennelor.feature.sosCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SosCaseVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SosCaseVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with a NullPointerException if the provides method ever returns null.
    return Preconditions.checkNotNullFromProvides(SosCaseVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SosCaseVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SosCaseVM_HiltModules_KeyModule_ProvideFactory();
  }
}
