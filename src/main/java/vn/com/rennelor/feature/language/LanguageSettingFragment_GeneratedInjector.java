/*
 * Declares one method that takes a LanguageSettingFragment to have its dependencies injected.
 */
package vn.com.rennelor.feature.language;

public interface LanguageSettingFragment_GeneratedInjector {
  void injectLanguageSettingFragment(LanguageSettingFragment languageSettingFragment);
}
