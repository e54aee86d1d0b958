/*
 * Supplies the MissCallVM key string to Dagger as a Factory by delegating to KeyModule.provide. A
 * null result is rejected through checkNotNullFromProvides. The factory holds no state, so create
 * returns one shared instance that InstanceHolder creates lazily.
 */
package vn.com.rennelor.feature.nurseCall.missCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MissCallVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MissCallVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MissCallVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MissCallVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissCallVM_HiltModules_KeyModule_ProvideFactory();
  }
}
