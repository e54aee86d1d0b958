/*
 * Declares one entry point that injects dependencies into a given DoctorsFragment.
 */
package vn.com.rennelor.feature.doctors;

public interface DoctorsFragment_GeneratedInjector {
  void injectDoctorsFragment(DoctorsFragment doctorsFragment);
}
