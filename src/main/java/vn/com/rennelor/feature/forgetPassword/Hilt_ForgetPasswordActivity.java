/*
 * Makes Hilt inject ForgetPasswordActivity when its context becomes available and sets up the
 * SavedStateHandle holder that Hilt ViewModels rely on. The constructor registers the listener
 * that calls inject; onCreate then fetches the holder from the component manager, and onDestroy
 * clears it. The component manager is built lazily, once, and serves generatedComponent, inject
 * and the holder setup.
 */
package vn.com.rennelor.feature.forgetPassword;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import vn.com.braretro.base.BaseActivity;
import vn.com.braretro.base.BaseVM;

/**
 * Base that Hilt's Gradle plugin would put under ForgetPasswordActivity: builds the activity's component and
 * injects the activity once its context is available; ViewModels come from Hilt's factory.
 */
public abstract class Hilt_ForgetPasswordActivity<S, VM extends BaseVM<S>, B extends ViewBinding> extends BaseActivity<S, VM, B> implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless the application holds a Hilt component, which is why onDestroy checks it
   * first.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject a no-op after its first run.
   */
  private boolean injected = false;

  Hilt_ForgetPasswordActivity() {
    super();
    // Registering in the constructor puts the listener in place before the context becomes
    // available during onCreate.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras go in only while the holder reports itself invalid; a valid holder is left as it
      // is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context-available listener has already
    // injected the activity.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      (((ForgetPasswordActivity_GeneratedInjector) this.generatedComponent())).injectForgetPasswordActivity(UnsafeCasts.<ForgetPasswordActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory serves Hilt ViewModels and passes any other ViewModel to the base
    // class's factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
