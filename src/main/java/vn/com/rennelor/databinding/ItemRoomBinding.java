/*
 * Binds the item_room layout, a LinearLayout root holding one ImageView and two TextViews, to
 * typed fields. Either inflate overload inflates without attaching, optionally adds the root to
 * the parent, and passes it to bind. bind finds the three children by ID and builds a binding that
 * never changes afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class ItemRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowNextImv;

  @NonNull
  public final TextView roomNoItem;

  @NonNull
  public final TextView roomNumItem;

  private ItemRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowNextImv,
      @NonNull TextView roomNoItem, @NonNull TextView roomNumItem) {
    this.rootView = rootView;
    this.arrowNextImv = arrowNextImv;
    this.roomNoItem = roomNoItem;
    this.roomNumItem = roomNumItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot as false returns the layout root, which bind needs. Passing
    // attachToParent as true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookup order is arrow_next_imv, room_no_item, room_num_item. If the first two resolve and
    // room_num_item does not, the break leaves id at R.id.room_num_item and the exception names
    // that ID.
    missingId: {
      id = R.id.arrow_next_imv;
      ImageView arrowNextImv = ViewBindings.findChildViewById(rootView, id);
      if (arrowNextImv == null) {
        break missingId;
      }

      id = R.id.room_no_item;
      TextView roomNoItem = ViewBindings.findChildViewById(rootView, id);
      if (roomNoItem == null) {
        break missingId;
      }

      id = R.id.room_num_item;
      TextView roomNumItem = ViewBindings.findChildViewById(rootView, id);
      if (roomNumItem == null) {
        break missingId;
      }

      // The root itself is not looked up, and this cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ItemRoomBinding((LinearLayout) rootView, arrowNextImv, roomNoItem, roomNumItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
