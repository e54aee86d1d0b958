/*
 * Declares the hook through which the dependency graph injects a CallSettingFragment instance.
 */
package vn.com.rennelor.feature.nurseCall.settings;

public interface CallSettingFragment_GeneratedInjector {
  void injectCallSettingFragment(CallSettingFragment callSettingFragment);
}
