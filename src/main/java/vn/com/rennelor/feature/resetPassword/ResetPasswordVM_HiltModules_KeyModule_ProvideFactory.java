/*
 * Provides the ResetPasswordVM key string to Dagger as a Factory that forwards to
 * KeyModule.provide. checkNotNullFromProvides fails if that returns null. The factory keeps no
 * state, so create always hands back the single InstanceHolder instance, which is built when first
 * requested.
 */
package vn.com.rennelor.feature.resetPassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResetPasswordVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ResetPasswordVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ResetPasswordVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPasswordVM_HiltModules_KeyModule_ProvideFactory();
  }
}
