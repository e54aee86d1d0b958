package vn.com.rennelor.feature.login;

/**
 * Entry point for field injection into LoginActivity. A component implements this method.
 */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
