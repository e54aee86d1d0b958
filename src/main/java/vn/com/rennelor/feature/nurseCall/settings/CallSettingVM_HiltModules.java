/*
 * Adds CallSettingVM to Hilt's view-model lookup. BindsModule maps the class-name string to the
 * instance, and KeyModule puts that same string into the key set, so both entries use one
 * identical key.
 */
package vn.com.rennelor.feature.nurseCall.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CallSettingVM_HiltModules {
  /**
   * The private constructor prevents instances; only the nested modules carry bindings.
   */
  private CallSettingVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("vn.com.rennelor.feature.nurseCall.settings.CallSettingVM")
    @HiltViewModelMap
    public abstract ViewModel binds(CallSettingVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "vn.com.rennelor.feature.nurseCall.settings.CallSettingVM";
    }
  }
}
