/*
 * Binds the dialog_network layout to four TextView fields, btnCancel, btnConfirm, textContent and
 * viewBg, under a ConstraintLayout root. Both inflate overloads end in bind, which checks each ID
 * in field order and builds the instance only when all four exist.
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

public final class DialogNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView viewBg;

  private DialogNetworkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView textContent, @NonNull TextView viewBg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.textContent = textContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; it is fixed when the binding is built.
    return rootView;
  }

  @NonNull
  public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attachToRoot false, the root gets layout params that suit that
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnCancel, btnConfirm, textContent, viewBg; if both textContent and viewBg
    // are absent, the error names textContent, because the block exits at the first gap.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.viewBg;
      TextView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null; the cast fails with ClassCastException if
      // the root is another view type.
      return new DialogNetworkBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          textContent, viewBg);
    }
    // The exception message ends with the resource name of the missing ID, for example one ending
    // in id/viewBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
