/*
 * Serves the DoctorsVM key string to Dagger as a Factory. get delegates to the static provide,
 * which wraps KeyModule.provide in checkNotNullFromProvides so that a null result throws.
 */
package vn.com.rennelor.feature.doctors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DoctorsVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  /**
   * @see DoctorsVM_HiltModules.KeyModule#provide()
   */
  public String get() {
    return provide();
  }

  /**
   * The factory is stateless, so a single shared instance is returned; it is created when
   * InstanceHolder first loads.
   */
  public static DoctorsVM_HiltModules_KeyModule_ProvideFactory create() {
    return DoctorsVM_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DoctorsVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DoctorsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new DoctorsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
