/*
 * Serves the HistoryVM key string as a Factory<String>. get() and the static provide() both return
 * KeyModule's value after a non-null check. create() returns one shared instance, created the
 * first time the holder class loads.
 */
package vn.com.rennelor.feature.nurseCall.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HistoryVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HistoryVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HistoryVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryVM_HiltModules_KeyModule_ProvideFactory();
  }
}
