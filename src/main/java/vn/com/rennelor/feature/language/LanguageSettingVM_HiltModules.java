/*
 * Registers LanguageSettingVM with Hilt's view-model lookup under its fully qualified class name.
 * KeyModule adds that name to the key set. BindsModule maps the same string to the view model,
 * typed as ViewModel. The string in KeyModule and the @StringKey in BindsModule name the same
 * class, which ties the key-set entry to the map entry.
 */
package vn.com.rennelor.feature.language;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LanguageSettingVM_HiltModules {
  private LanguageSettingVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "vn.com.rennelor.feature.language.LanguageSettingVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("vn.com.rennelor.feature.language.LanguageSettingVM")
    @HiltViewModelMap
    public abstract ViewModel binds(LanguageSettingVM vm);
  }
}
