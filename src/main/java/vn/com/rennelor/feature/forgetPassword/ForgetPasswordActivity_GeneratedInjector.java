/*
 * Declares one entry point that injects dependencies into a given ForgetPasswordActivity.
 */
package vn.com.rennelor.feature.forgetPassword;

public interface ForgetPasswordActivity_GeneratedInjector {
  void injectForgetPasswordActivity(ForgetPasswordActivity forgetPasswordActivity);
}
