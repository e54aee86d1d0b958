/*
 * Holds typed references to the views of the dialog_call_sos_confirm layout: a ConstraintLayout
 * root and eight TextViews. Both inflate overloads end in bind. bind can also take a tree inflated
 * elsewhere; it looks up every ID and only then calls the private constructor. The fields are
 * final, so an instance describes one view tree and must be rebuilt for a new one.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class DialogCallSosConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textContentAlert;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView viewBg;

  private DialogCallSosConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView textContent,
      @NonNull TextView textContentAlert, @NonNull TextView textTime, @NonNull TextView textTitle,
      @NonNull TextView textView15, @NonNull TextView textView3, @NonNull TextView viewBg) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.textContent = textContent;
    this.textContentAlert = textContentAlert;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.textView15 = textView15;
    this.textView3 = textView3;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallSosConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallSosConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // a separate step, and attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.dialog_call_sos_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallSosConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found; the IDs
    // after it are never checked.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textContentAlert;
      TextView textContentAlert = ViewBindings.findChildViewById(rootView, id);
      if (textContentAlert == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.viewBg;
      TextView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogCallSosConfirmBinding((ConstraintLayout) rootView, btnConfirm, textContent,
          textContentAlert, textTime, textTitle, textView15, textView3, viewBg);
    }
    // Example: if textTime is absent, id still equals R.id.textTime and the message carries its
    // full resource name, ending in id/textTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
