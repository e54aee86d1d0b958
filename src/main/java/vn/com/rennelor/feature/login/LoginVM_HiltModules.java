/*
 * Makes LoginVM reachable through Hilt's view-model map. KeyModule puts the class name into the
 * key set, and BindsModule binds LoginVM as a ViewModel under an identical string key. Both
 * strings name the same class so that the key-set entry matches the map entry.
 */
package vn.com.rennelor.feature.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginVM_HiltModules {
  private LoginVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "vn.com.rennelor.feature.login.LoginVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("vn.com.rennelor.feature.login.LoginVM")
    @HiltViewModelMap
    public abstract ViewModel binds(LoginVM vm);
  }
}
