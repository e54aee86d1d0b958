/*
 * Registers ResetPasswordVM with Hilt's view-model lookup. BindsModule maps the class-name string
 * to the instance, and KeyModule adds the same string to the key set, so the map entry and the key
 * match.
 */
package vn.com.rennelor.feature.resetPassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordVM_HiltModules {
  /**
   * The private constructor stops instantiation; the class exists only to hold the two modules.
   */
  private ResetPasswordVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("vn.com.rennelor.feature.resetPassword.ResetPasswordVM")
    @HiltViewModelMap
    public abstract ViewModel binds(ResetPasswordVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "vn.com.rennelor.feature.resetPassword.ResetPasswordVM";
    }
  }
}
