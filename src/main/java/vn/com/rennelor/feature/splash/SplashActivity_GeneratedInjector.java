package vn.com.rennelor.feature.splash;

/**
 * Generated entry point for the injector owned by {@link SplashActivity}.
 */
public interface SplashActivity_GeneratedInjector {
  /**
   * Fills the members of an activity the platform has already created.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
