/*
 * Gives typed access to the check icon and name text inside the item_sos_case layout, so callers
 * need not look them up by id each time. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds both children once and keeps them beside the root, and it also works on
 * a view inflated elsewhere. The constructor is private, so an instance exists only after every
 * required child was found.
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

public final class ItemSosCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconChecked;

  @NonNull
  public final TextView textSosCaseName;

  private ItemSosCaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconChecked,
      @NonNull TextView textSosCaseName) {
    this.rootView = rootView;
    this.iconChecked = iconChecked;
    this.textSosCaseName = textSosCaseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching stays false
    // so the view is added at most once, by addView below; a parent must be supplied whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sos_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosCaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iconChecked;
      ImageView iconChecked = ViewBindings.findChildViewById(rootView, id);
      if (iconChecked == null) {
        break missingId;
      }

      id = R.id.textSosCaseName;
      TextView textSosCaseName = ViewBindings.findChildViewById(rootView, id);
      if (textSosCaseName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view message.
      return new ItemSosCaseBinding((ConstraintLayout) rootView, iconChecked, textSosCaseName);
    }
    // getResourceName gives the package:type/entry form, so a missing name text yields a message
    // ending in "id/textSosCaseName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
