/*
 * Declares the hook through which the dependency graph injects a ResetPasswordFragment instance.
 */
package vn.com.rennelor.feature.resetPassword;

public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
