/*
 * Gives typed, non-null access to the views of the fragment_nurse_call layout so callers need no
 * repeated findViewById calls. Both inflate overloads build the layout and pass its root to bind,
 * which looks up every required child by ID and hands them all to the private constructor. The
 * result is immutable: one ConstraintLayout root plus five LinearLayout, five ImageView and five
 * TextView references sharing the same five name stems, a FrameLayout and a ViewPager2.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import vn.com.rennelor.R;

public final class FragmentNurseCallBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot; every public field is a descendant
   * of it, fixed once bind succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnMissCall;

  @NonNull
  public final LinearLayout btnRegister;

  @NonNull
  public final LinearLayout btnSetting;

  @NonNull
  public final FrameLayout cardContent;

  @NonNull
  public final ImageView iconHistory;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconMissCall;

  @NonNull
  public final ImageView iconRegister;

  @NonNull
  public final ImageView iconSetting;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView textHistory;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textMissCall;

  @NonNull
  public final TextView textRegister;

  @NonNull
  public final TextView textSetting;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private FragmentNurseCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnHistory, @NonNull LinearLayout btnHome,
      @NonNull LinearLayout btnMissCall, @NonNull LinearLayout btnRegister,
      @NonNull LinearLayout btnSetting, @NonNull FrameLayout cardContent,
      @NonNull ImageView iconHistory, @NonNull ImageView iconHome, @NonNull ImageView iconMissCall,
      @NonNull ImageView iconRegister, @NonNull ImageView iconSetting, @NonNull ViewPager2 pager,
      @NonNull TextView textHistory, @NonNull TextView textHome, @NonNull TextView textMissCall,
      @NonNull TextView textRegister, @NonNull TextView textSetting) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnHome = btnHome;
    this.btnMissCall = btnMissCall;
    this.btnRegister = btnRegister;
    this.btnSetting = btnSetting;
    this.cardContent = cardContent;
    this.iconHistory = iconHistory;
    this.iconHome = iconHome;
    this.iconMissCall = iconMissCall;
    this.iconRegister = iconRegister;
    this.iconSetting = iconSetting;
    this.pager = pager;
    this.textHistory = textHistory;
    this.textHome = textHome;
    this.textMissCall = textMissCall;
    this.textRegister = textRegister;
    this.textSetting = textSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, which is the view a fragment would hand back
    // as its content.
    return rootView;
  }

  @NonNull
  public static FragmentNurseCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are not applied until it is placed in some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so LayoutInflater can create LayoutParams that suit the
    // parent while not attaching; with true it would return the parent, not the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_nurse_call, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseCallBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each lookup below breaks out of this labelled block on its first null, skipping the return,
    // so the code after the block runs only when a view is missing. Example: if both btnHome and
    // pager are absent, the break happens at btnHome, id still holds R.id.btnHome, and only that
    // name is reported.
    missingId: {
      id = R.id.btnHistory;
      // findChildViewById yields null when no view under rootView has this ID; a view with the ID
      // but of another class fails with ClassCastException at this assignment instead of taking
      // the null branch.
      LinearLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnHome;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMissCall;
      LinearLayout btnMissCall = ViewBindings.findChildViewById(rootView, id);
      if (btnMissCall == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      LinearLayout btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      LinearLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.cardContent;
      FrameLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.iconHistory;
      ImageView iconHistory = ViewBindings.findChildViewById(rootView, id);
      if (iconHistory == null) {
        break missingId;
      }

      id = R.id.iconHome;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.iconMissCall;
      ImageView iconMissCall = ViewBindings.findChildViewById(rootView, id);
      if (iconMissCall == null) {
        break missingId;
      }

      id = R.id.iconRegister;
      ImageView iconRegister = ViewBindings.findChildViewById(rootView, id);
      if (iconRegister == null) {
        break missingId;
      }

      id = R.id.iconSetting;
      ImageView iconSetting = ViewBindings.findChildViewById(rootView, id);
      if (iconSetting == null) {
        break missingId;
      }

      id = R.id.pager;
      // ViewPager2 is looked up like the plain widgets, so the layout must declare this exact
      // class or a subclass under this ID.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.textHistory;
      TextView textHistory = ViewBindings.findChildViewById(rootView, id);
      if (textHistory == null) {
        break missingId;
      }

      id = R.id.textHome;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.textMissCall;
      TextView textMissCall = ViewBindings.findChildViewById(rootView, id);
      if (textMissCall == null) {
        break missingId;
      }

      id = R.id.textRegister;
      TextView textRegister = ViewBindings.findChildViewById(rootView, id);
      if (textRegister == null) {
        break missingId;
      }

      id = R.id.textSetting;
      TextView textSetting = ViewBindings.findChildViewById(rootView, id);
      if (textSetting == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new FragmentNurseCallBinding((ConstraintLayout) rootView, btnHistory, btnHome,
          btnMissCall, btnRegister, btnSetting, cardContent, iconHistory, iconHome, iconMissCall,
          iconRegister, iconSetting, pager, textHistory, textHome, textMissCall, textRegister,
          textSetting);
    }
    // getResourceName turns the stored numeric ID into its full name, in the form
    // package:id/entry, so the message shows which view ID was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a partial binding, so no field of a returned
    // binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
