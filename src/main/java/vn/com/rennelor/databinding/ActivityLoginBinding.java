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

/**
 * Binding for activity_login: one field per view id of the layout; bind throws when one is missing.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final ImageView btnLanguage;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView btnVisiblePassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textAppName;

  @NonNull
  public final TextInputEditText textFieldPassword;

  @NonNull
  public final TextInputEditText textFieldPhoneNumber;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LinearLayout viewTextFieldPassword;

  @NonNull
  public final LinearLayout viewTextFieldPhone;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnForgetPassword, @NonNull ImageView btnLanguage, @NonNull TextView btnLogin, @NonNull ImageView btnVisiblePassword, @NonNull ImageView imageView, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull TextView textAppName, @NonNull TextInputEditText textFieldPassword, @NonNull TextInputEditText textFieldPhoneNumber, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull LinearLayout viewTextFieldPassword, @NonNull LinearLayout viewTextFieldPhone) {
    this.rootView = rootView;
    this.btnForgetPassword = btnForgetPassword;
    this.btnLanguage = btnLanguage;
    this.btnLogin = btnLogin;
    this.btnVisiblePassword = btnVisiblePassword;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.textAppName = textAppName;
    this.textFieldPassword = textFieldPassword;
    this.textFieldPhoneNumber = textFieldPhoneNumber;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.viewTextFieldPassword = viewTextFieldPassword;
    this.viewTextFieldPhone = viewTextFieldPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnForgetPassword;
      TextView btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      ImageView btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnVisiblePassword;
      ImageView btnVisiblePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnVisiblePassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textAppName;
      TextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      id = R.id.textFieldPassword;
      TextInputEditText textFieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPassword == null) {
        break missingId;
      }

      id = R.id.textFieldPhoneNumber;
      TextInputEditText textFieldPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.viewTextFieldPassword;
      LinearLayout viewTextFieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewTextFieldPassword == null) {
        break missingId;
      }

      id = R.id.viewTextFieldPhone;
      LinearLayout viewTextFieldPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewTextFieldPhone == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnForgetPassword, btnLanguage, btnLogin, btnVisiblePassword, imageView, imageView3, imageView4, textAppName, textFieldPassword, textFieldPhoneNumber, textView, textView2, textView4, textView5, viewTextFieldPassword, viewTextFieldPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
