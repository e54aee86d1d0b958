/*
 * Ties RegistrationVM into Hilt's view-model lookup. BindsModule places the instance in a map
 * keyed by the class-name string, and KeyModule contributes that identical string to the key set,
 * so the two keys line up.
 */
package vn.com.rennelor.feature.nurseCall.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegistrationVM_HiltModules {
  /**
   * The private constructor blocks instantiation; the class only groups the two modules.
   */
  private RegistrationVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("vn.com.rennelor.feature.nurseCall.registration.RegistrationVM")
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "vn.com.rennelor.feature.nurseCall.registration.RegistrationVM";
    }
  }
}
