/*
 * Binds the item_bed_registered layout. inflate builds the tree, bind looks up its seven child
 * views in a fixed order, and the private constructor stores them in final public fields. A
 * returned object therefore always holds every view. A missing id ends in a NullPointerException
 * naming that id, and a root that is not a ConstraintLayout ends in a ClassCastException.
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

public final class ItemBedRegisteredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final TextView textBed;

  @NonNull
  public final TextView textBellId;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textPriority;

  @NonNull
  public final TextView textState;

  private ItemBedRegisteredBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEdit,
      @NonNull ImageView iconCheck, @NonNull TextView textBed, @NonNull TextView textBellId,
      @NonNull TextView textNo, @NonNull TextView textPriority, @NonNull TextView textState) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.iconCheck = iconCheck;
    this.textBed = textBed;
    this.textBellId = textBellId;
    this.textNo = textNo;
    this.textPriority = textPriority;
    this.textState = textState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBedRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBedRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent, which is
    // what bind needs; adding to parent is done below instead.
    View root = inflater.inflate(R.layout.item_bed_registered, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBedRegisteredBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // With textBed absent, btnEdit and iconCheck are found first, then id is left at
      // R.id.textBed, and that is the id the exception reports.
      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      // The result is assigned to an ImageView, so a view of another class with this id throws
      // ClassCastException rather than the missing-view exception.
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.textBed;
      TextView textBed = ViewBindings.findChildViewById(rootView, id);
      if (textBed == null) {
        break missingId;
      }

      id = R.id.textBellId;
      TextView textBellId = ViewBindings.findChildViewById(rootView, id);
      if (textBellId == null) {
        break missingId;
      }

      id = R.id.textNo;
      TextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.textPriority;
      TextView textPriority = ViewBindings.findChildViewById(rootView, id);
      if (textPriority == null) {
        break missingId;
      }

      id = R.id.textState;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all seven lookups have succeeded.
      return new ItemBedRegisteredBinding((ConstraintLayout) rootView, btnEdit, iconCheck, textBed,
          textBellId, textNo, textPriority, textState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
