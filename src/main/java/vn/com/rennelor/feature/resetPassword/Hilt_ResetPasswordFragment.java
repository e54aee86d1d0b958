/*
 * Makes ResetPasswordFragment injectable. At attach time it creates a single ContextWrapper around
 * the host context, tied to this fragment, and injects the fragment through its component no more
 * than once. generatedComponent() and inject() rely on one component manager that is made on first
 * use. Views inflated through onGetLayoutInflater(), and code calling getContext(), receive the
 * wrapped context, so they can find this fragment's component.
 */
package vn.com.rennelor.feature.resetPassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import vn.com.braretro.base.BaseFragment;
import vn.com.braretro.base.BaseVM;

/**
 * Base that Hilt's Gradle plugin would put under ResetPasswordFragment: injects the fragment when it attaches and
 * hands its views a context that knows the fragment's component; ViewModels come from Hilt's
 * factory.
 */
public abstract class Hilt_ResetPasswordFragment<S, VM extends BaseVM<S>, B extends ViewBinding> extends BaseFragment<S, VM, B> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ResetPasswordFragment(int layout) {
    super(layout);
  }

  @Override
  public void onAttach(Context context) {
    // For an activity host, Fragment.onAttach(Context) calls the onAttach(Activity) override, so
    // the setup and injection normally happen there first and repeat harmlessly here.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Compares the activity behind the first wrapper with the new host. A mismatch means the
    // fragment outlived its activity, and IllegalStateException is thrown.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached, a fix-enabled fragment returns null like any Fragment. If the flag disables
    // the fix, the wrapper from the first attach keeps being returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // The volatile read lets callers skip the lock once the manager exists. The check inside the
    // lock ensures only one manager is created when threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  protected void inject() {
    if (!injected) {
      // Updated before injection, so a second attach callback finds it set and skips injecting
      // again.
      injected = true;
      (((ResetPasswordFragment_GeneratedInjector) this.generatedComponent())).injectResetPasswordFragment(UnsafeCasts.<ResetPasswordFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
