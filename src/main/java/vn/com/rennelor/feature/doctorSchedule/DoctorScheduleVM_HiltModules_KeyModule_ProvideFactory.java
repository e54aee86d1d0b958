/*
 * Serves the DoctorScheduleVM key string to Dagger as a Factory. get delegates to the static
 * provide, which calls KeyModule.provide and passes the result through checkNotNullFromProvides,
 * so a null result throws.
 */
package vn.com.rennelor.feature.doctorSchedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DoctorScheduleVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  /**
   * @see DoctorScheduleVM_HiltModules.KeyModule#provide()
   */
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so one shared instance is returned; it is created when
   * InstanceHolder is first loaded.
   */
  public static DoctorScheduleVM_HiltModules_KeyModule_ProvideFactory create() {
    return DoctorScheduleVM_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DoctorScheduleVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DoctorScheduleVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new DoctorScheduleVM_HiltModules_KeyModule_ProvideFactory();
  }
}
