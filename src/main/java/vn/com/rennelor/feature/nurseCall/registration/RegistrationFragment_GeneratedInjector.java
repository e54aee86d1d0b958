/*
 * Declares the hook through which the dependency graph injects a RegistrationFragment instance.
 */
package vn.com.rennelor.feature.nurseCall.registration;

public interface RegistrationFragment_GeneratedInjector {
  void injectRegistrationFragment(RegistrationFragment registrationFragment);
}
