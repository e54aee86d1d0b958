/*
 * Binds the item_call_information layout, whose root is a LinearLayoutCompat rather than a
 * ConstraintLayout. A ConstraintLayout, roomBedContainer, is one of its six child views, and the
 * other five are TextViews. inflate creates the tree and passes its root to bind, which checks the
 * six ids in order and builds the object only if every one is found. getRoot returns the
 * LinearLayoutCompat type, so callers get that and not a ConstraintLayout.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class ItemCallInformationBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so bind's final cast throws ClassCastException if the layout's
   * root is changed to another class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bedLabel;

  @NonNull
  public final TextView bedNumber;

  @NonNull
  public final TextView callingTime;

  /**
   * A container found by id like the others; views inside it are still reached through their own
   * fields, which are found by searching from the outer root.
   */
  @NonNull
  public final ConstraintLayout roomBedContainer;

  @NonNull
  public final TextView roomLabel;

  @NonNull
  public final TextView roomNumber;

  private ItemCallInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bedLabel, @NonNull TextView bedNumber, @NonNull TextView callingTime,
      @NonNull ConstraintLayout roomBedContainer, @NonNull TextView roomLabel,
      @NonNull TextView roomNumber) {
    this.rootView = rootView;
    this.bedLabel = bedLabel;
    this.bedNumber = bedNumber;
    this.callingTime = callingTime;
    this.roomBedContainer = roomBedContainer;
    this.roomLabel = roomLabel;
    this.roomNumber = roomNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because it would then return parent instead of this
    // root.
    View root = inflater.inflate(R.layout.item_call_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallInformationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Stops at the first absent id, e.g. a layout without calling_time fails with "Missing
    // required view with ID: vn.com.rennelor:id/calling_time".
    missingId: {
      // bed_label is checked first, so a tree missing every id reports bed_label.
      id = R.id.bed_label;
      TextView bedLabel = ViewBindings.findChildViewById(rootView, id);
      if (bedLabel == null) {
        break missingId;
      }

      id = R.id.bed_number;
      TextView bedNumber = ViewBindings.findChildViewById(rootView, id);
      if (bedNumber == null) {
        break missingId;
      }

      id = R.id.calling_time;
      TextView callingTime = ViewBindings.findChildViewById(rootView, id);
      if (callingTime == null) {
        break missingId;
      }

      id = R.id.room_bed_container;
      ConstraintLayout roomBedContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomBedContainer == null) {
        break missingId;
      }

      id = R.id.room_label;
      TextView roomLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomLabel == null) {
        break missingId;
      }

      id = R.id.room_number;
      TextView roomNumber = ViewBindings.findChildViewById(rootView, id);
      if (roomNumber == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat matches the root type that getRoot declares.
      return new ItemCallInformationBinding((LinearLayoutCompat) rootView, bedLabel, bedNumber,
          callingTime, roomBedContainer, roomLabel, roomNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
