/*
 * Binds the dialog_reconnect layout: a ConstraintLayout root holding a Button and a TextView.
 * inflate creates the tree and calls bind. bind looks up the two IDs in order and builds the
 * instance only if both are found. Otherwise it throws a NullPointerException naming the missing
 * ID.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class DialogReconnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, unlike the TextView buttons in the other dialog layouts, so the view under
   * this ID must be a Button or bind throws ClassCastException.
   */
  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final TextView contentTxt;

  private DialogReconnectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReconnect,
      @NonNull TextView contentTxt) {
    this.rootView = rootView;
    this.btnReconnect = btnReconnect;
    this.contentTxt = contentTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is turned off; it is done below by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_reconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReconnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnReconnect;
      Button btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      // Looked up by the ID content_txt, although the field is named contentTxt.
      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      // Both views exist; the root must be a ConstraintLayout for this cast to succeed.
      return new DialogReconnectBinding((ConstraintLayout) rootView, btnReconnect, contentTxt);
    }
    // id is still the last ID tried, so the message names whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
