/*
 * Registers SosCaseVM with Hilt's ViewModel lookup in two parts. BindsModule puts the view model
 * into a map under its class name, and KeyModule adds that same name to the key set, so both
 * strings must stay identical.
 */
package vn.com.rennelor.feature.sosCase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SosCaseVM_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the two
   * modules.
   */
  private SosCaseVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("vn.com.rennelor.feature.sosCase.SosCaseVM")
    @HiltViewModelMap
    public abstract ViewModel binds(SosCaseVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "vn.com.rennelor.feature.sosCase.SosCaseVM";
    }
  }
}
