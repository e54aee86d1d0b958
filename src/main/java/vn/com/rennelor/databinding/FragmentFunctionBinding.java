/*
 * Binds the fragment_function layout to typed references for its cancel and confirm text buttons,
 * two image toggles and their labels. inflate creates the view tree and passes its root to bind.
 * bind finds each of the eight required children before the private constructor stores them.
 * Callers read the public fields and show getRoot. No view is created or changed after
 * construction.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class FragmentFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * An ImageView, unlike btnCancel and btnConfirm, which are bound as TextViews; the field type
   * follows the lookup in bind.
   */
  @NonNull
  public final ImageView btnCheckCallNurse;

  @NonNull
  public final ImageView btnCheckCallSos;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView textCallNurse;

  @NonNull
  public final TextView textCallSos;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  /**
   * Reached only through bind, after all eight children were found, so no field is ever null.
   */
  private FragmentFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnCheckCallNurse, @NonNull ImageView btnCheckCallSos,
      @NonNull TextView btnConfirm, @NonNull TextView textCallNurse, @NonNull TextView textCallSos,
      @NonNull TextView textView6, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCheckCallNurse = btnCheckCallNurse;
    this.btnCheckCallSos = btnCheckCallSos;
    this.btnConfirm = btnConfirm;
    this.textCallNurse = textCallNurse;
    this.textCallSos = textCallSos;
    this.textView6 = textView6;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment false so the returned view is the layout root itself, which bind
    // then checks.
    View root = inflater.inflate(R.layout.fragment_function, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup updates id before it runs. Example: a missing textView8 is reported only after
    // all seven earlier views were found, since an earlier gap breaks out first.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCheckCallNurse;
      // The assignment casts the found view to ImageView and throws ClassCastException if a
      // different view class carries this id.
      ImageView btnCheckCallNurse = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCallNurse == null) {
        break missingId;
      }

      id = R.id.btnCheckCallSos;
      ImageView btnCheckCallSos = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCallSos == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.textCallNurse;
      TextView textCallNurse = ViewBindings.findChildViewById(rootView, id);
      if (textCallNurse == null) {
        break missingId;
      }

      id = R.id.textCallSos;
      TextView textCallSos = ViewBindings.findChildViewById(rootView, id);
      if (textCallSos == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so binding a tree with another root type throws
      // ClassCastException.
      return new FragmentFunctionBinding((ConstraintLayout) rootView, btnCancel, btnCheckCallNurse,
          btnCheckCallSos, btnConfirm, textCallNurse, textCallSos, textView6, textView8);
    }
    // Turns the failed id back into its resource name, such as one ending in id/btnConfirm, for
    // the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
