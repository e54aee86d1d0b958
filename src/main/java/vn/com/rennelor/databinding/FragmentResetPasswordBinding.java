/*
 * Binds the fragment_reset_password layout, a ConstraintLayout root holding three
 * TextInputEditText fields, three ImageView controls named for password visibility, TextView
 * buttons and error labels, and three LinearLayout containers. Inflation goes through inflate,
 * which always delegates to bind; bind resolves fifteen views by ID in a fixed order and either
 * returns a fully populated binding or throws naming the first absent ID. The binding keeps no
 * state beyond the view references fixed at construction.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import vn.com.rennelor.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which narrows its type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView btnConfirmPasswordVisible;

  @NonNull
  public final ImageView btnNewPasswordVisible;

  @NonNull
  public final ImageView btnOldPasswordVisible;

  /**
   * TextInputEditText comes from the Material components library, so that library must be on the
   * classpath for this layout and binding to load.
   */
  @NonNull
  public final TextInputEditText textFieldConfirmPassword;

  @NonNull
  public final TextInputEditText textFieldNewPassword;

  @NonNull
  public final TextInputEditText textFieldOldPassword;

  @NonNull
  public final TextView textPasswordConfirmError;

  @NonNull
  public final TextView textPasswordError;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final LinearLayout viewTextFieldNewPassword;

  @NonNull
  public final LinearLayout viewTextFieldOldPassword;

  @NonNull
  public final LinearLayout viewTextFieldRepeatPassword;

  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull ImageView btnConfirmPasswordVisible, @NonNull ImageView btnNewPasswordVisible,
      @NonNull ImageView btnOldPasswordVisible,
      @NonNull TextInputEditText textFieldConfirmPassword,
      @NonNull TextInputEditText textFieldNewPassword,
      @NonNull TextInputEditText textFieldOldPassword,
      @NonNull TextView textPasswordConfirmError, @NonNull TextView textPasswordError,
      @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull LinearLayout viewTextFieldNewPassword,
      @NonNull LinearLayout viewTextFieldOldPassword,
      @NonNull LinearLayout viewTextFieldRepeatPassword) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnConfirmPasswordVisible = btnConfirmPasswordVisible;
    this.btnNewPasswordVisible = btnNewPasswordVisible;
    this.btnOldPasswordVisible = btnOldPasswordVisible;
    this.textFieldConfirmPassword = textFieldConfirmPassword;
    this.textFieldNewPassword = textFieldNewPassword;
    this.textFieldOldPassword = textFieldOldPassword;
    this.textPasswordConfirmError = textPasswordConfirmError;
    this.textPasswordError = textPasswordError;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.viewTextFieldNewPassword = viewTextFieldNewPassword;
    this.viewTextFieldOldPassword = viewTextFieldOldPassword;
    this.viewTextFieldRepeatPassword = viewTextFieldRepeatPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, not a copy or a fresh lookup.
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the returned View equal to the layout root, which
    // is what bind must receive; attaching is done by the branch below.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it; a
    // successful run leaves through the return at its end and never reaches that code.
    missingId: {
      id = R.id.btnCancel;
      // A missing ID gives null and leads to the break below; a view with this ID but not a
      // TextView throws ClassCastException on assignment instead.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirmPasswordVisible;
      ImageView btnConfirmPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPasswordVisible == null) {
        break missingId;
      }

      id = R.id.btnNewPasswordVisible;
      ImageView btnNewPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPasswordVisible == null) {
        break missingId;
      }

      id = R.id.btnOldPasswordVisible;
      ImageView btnOldPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (btnOldPasswordVisible == null) {
        break missingId;
      }

      id = R.id.textFieldConfirmPassword;
      // The three password fields are looked up in confirm, new, old order, so if several are
      // absent the confirm field's ID is the one reported.
      TextInputEditText textFieldConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldConfirmPassword == null) {
        break missingId;
      }

      id = R.id.textFieldNewPassword;
      TextInputEditText textFieldNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldNewPassword == null) {
        break missingId;
      }

      id = R.id.textFieldOldPassword;
      TextInputEditText textFieldOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldOldPassword == null) {
        break missingId;
      }

      id = R.id.textPasswordConfirmError;
      TextView textPasswordConfirmError = ViewBindings.findChildViewById(rootView, id);
      if (textPasswordConfirmError == null) {
        break missingId;
      }

      id = R.id.textPasswordError;
      TextView textPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (textPasswordError == null) {
        break missingId;
      }

      id = R.id.textView6;
      // textView6 and textView8 are required in the same way as the named controls, so removing
      // them from the layout makes bind throw.
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.viewTextFieldNewPassword;
      LinearLayout viewTextFieldNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewTextFieldNewPassword == null) {
        break missingId;
      }

      id = R.id.viewTextFieldOldPassword;
      LinearLayout viewTextFieldOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewTextFieldOldPassword == null) {
        break missingId;
      }

      id = R.id.viewTextFieldRepeatPassword;
      LinearLayout viewTextFieldRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewTextFieldRepeatPassword == null) {
        break missingId;
      }

      // Every lookup passed; the unchecked cast of rootView throws ClassCastException here when
      // bind is given a root other than ConstraintLayout.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnConfirmPasswordVisible, btnNewPasswordVisible, btnOldPasswordVisible,
          textFieldConfirmPassword, textFieldNewPassword, textFieldOldPassword,
          textPasswordConfirmError, textPasswordError, textView6, textView8,
          viewTextFieldNewPassword, viewTextFieldOldPassword, viewTextFieldRepeatPassword);
    }
    // Because id is set before every lookup, it holds the ID of the lookup that failed;
    // getResourceName turns it into a readable name like package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers binding a layout without all fifteen IDs get this NullPointerException rather than a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
