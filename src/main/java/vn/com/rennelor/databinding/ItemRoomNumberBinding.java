/*
 * Binds the item_room_number layout, a LinearLayoutCompat root with a single TextView child, so
 * callers reach the text view without an ID lookup. Inflation feeds bind, which either returns the
 * binding or throws an exception naming the absent ID.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class ItemRoomNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textRoomNumber;

  private ItemRoomNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView textRoomNumber) {
    this.rootView = rootView;
    this.textRoomNumber = textRoomNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomNumberBinding bind(@NonNull View rootView) {
    // With only one child, the labeled block has a single exit. A missing textRoomNumber leaves id
    // at R.id.textRoomNumber for the message below.
    int id;
    missingId: {
      id = R.id.textRoomNumber;
      TextView textRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (textRoomNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemRoomNumberBinding((LinearLayoutCompat) rootView, textRoomNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
