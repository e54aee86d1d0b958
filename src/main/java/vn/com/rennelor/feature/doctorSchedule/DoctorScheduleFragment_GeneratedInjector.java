/*
 * Declares one entry point that injects dependencies into a given DoctorScheduleFragment.
 */
package vn.com.rennelor.feature.doctorSchedule;

public interface DoctorScheduleFragment_GeneratedInjector {
  void injectDoctorScheduleFragment(DoctorScheduleFragment doctorScheduleFragment);
}
