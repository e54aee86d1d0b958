/*
 * Binds the item_room_register layout, a ConstraintLayout root with three TextViews and two
 * ImageViews, to typed fields. The inflate overloads build the tree and pass it to bind. bind
 * resolves the five children by ID in declaration order and constructs a binding that never
 * changes afterwards, or else throws an exception naming the first absent ID.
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

public final class ItemRoomRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the layout's btnEdit must be a TextView or a subclass. Any other
   * view type makes bind fail with a ClassCastException.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textNumberBed;

  private ItemRoomRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEdit,
      @NonNull ImageView iconArrow, @NonNull ImageView iconCheck, @NonNull TextView textNo,
      @NonNull TextView textNumberBed) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.iconArrow = iconArrow;
    this.iconCheck = iconCheck;
    this.textNo = textNo;
    this.textNumberBed = textNumberBed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false returns the layout root for bind. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookup order is btnEdit, iconArrow, iconCheck, textNo, textNumberBed. For example, with
      // btnEdit and iconArrow present but iconCheck absent, id stays R.id.iconCheck and textNo is
      // never looked up.
      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.textNo;
      TextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.textNumberBed;
      TextView textNumberBed = ViewBindings.findChildViewById(rootView, id);
      if (textNumberBed == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here.
      return new ItemRoomRegisterBinding((ConstraintLayout) rootView, btnEdit, iconArrow, iconCheck,
          textNo, textNumberBed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
