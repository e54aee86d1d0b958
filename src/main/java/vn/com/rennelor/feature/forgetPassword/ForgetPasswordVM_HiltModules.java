/*
 * Registers ForgetPasswordVM with Hilt's view model lookup using the same class-name string twice.
 * BindsModule puts the view model into a map under that string, and KeyModule adds the string to
 * the key set.
 */
package vn.com.rennelor.feature.forgetPassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgetPasswordVM_HiltModules {
  /**
   * Only holds the two nested modules and is never instantiated.
   */
  private ForgetPasswordVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @StringKey("vn.com.rennelor.feature.forgetPassword.ForgetPasswordVM")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(ForgetPasswordVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the StringKey on BindsModule.binds.
      return "vn.com.rennelor.feature.forgetPassword.ForgetPasswordVM";
    }
  }
}
