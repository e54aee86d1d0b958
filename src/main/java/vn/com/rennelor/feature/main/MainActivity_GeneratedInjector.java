/*
 * Declares one method that takes a MainActivity to have its dependencies injected.
 */
package vn.com.rennelor.feature.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
