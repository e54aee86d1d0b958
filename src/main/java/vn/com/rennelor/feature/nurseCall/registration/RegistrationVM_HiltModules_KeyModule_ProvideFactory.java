/*
 * Exposes the RegistrationVM key string as a Dagger Factory by delegating to KeyModule.provide.
 * checkNotNullFromProvides fails on a null value. Because the factory is stateless, create always
 * returns the single InstanceHolder instance, which is initialized on first use.
 */
package vn.com.rennelor.feature.nurseCall.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegistrationVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RegistrationVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationVM_HiltModules_KeyModule_ProvideFactory();
  }
}
