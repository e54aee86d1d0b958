/*
 * Hands Dagger the CallSettingVM key string through a Factory that delegates to KeyModule.provide.
 * A null return is turned into a failure by checkNotNullFromProvides. create returns one shared
 * stateless instance that InstanceHolder creates on first access.
 */
package vn.com.rennelor.feature.nurseCall.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallSettingVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallSettingVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CallSettingVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CallSettingVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallSettingVM_HiltModules_KeyModule_ProvideFactory();
  }
}
