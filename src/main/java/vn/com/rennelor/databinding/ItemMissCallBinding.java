/*
 * Binds the six text views of the item_miss_call layout (bed, date, number, priority, room and
 * time) to typed final fields under a ConstraintLayout root. Each inflate overload inflates the
 * layout and hands it to bind. bind looks up every view by ID in a fixed order and builds the
 * binding only if all of them are present; otherwise it throws, naming the first missing ID.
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

/**
 * A view binding class for the layout resource 'res/layout/item_miss_call.xml'.
 */
public final class ItemMissCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bedItem;

  @NonNull
  public final TextView dateReceiptItem;

  @NonNull
  public final TextView noItem;

  @NonNull
  public final TextView priorityItem;

  @NonNull
  public final TextView roomItem;

  @NonNull
  public final TextView timeReceiptItem;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after all six views
   * are found.
   */
  private ItemMissCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bedItem,
      @NonNull TextView dateReceiptItem, @NonNull TextView noItem,
      @NonNull TextView priorityItem, @NonNull TextView roomItem,
      @NonNull TextView timeReceiptItem) {
    this.rootView = rootView;
    this.bedItem = bedItem;
    this.dateReceiptItem = dateReceiptItem;
    this.noItem = noItem;
    this.priorityItem = priorityItem;
    this.roomItem = roomItem;
    this.timeReceiptItem = timeReceiptItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind, while parent
    // still supplies layout parameters. The addView below means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_miss_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissCallBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break report exactly the first missing view. For
    // example, if only priorityItem is absent, the first three lookups pass and id keeps that
    // view's ID.
    missingId: {
      id = R.id.bedItem;
      TextView bedItem = ViewBindings.findChildViewById(rootView, id);
      if (bedItem == null) {
        break missingId;
      }

      id = R.id.dateReceiptItem;
      TextView dateReceiptItem = ViewBindings.findChildViewById(rootView, id);
      if (dateReceiptItem == null) {
        break missingId;
      }

      id = R.id.noItem;
      TextView noItem = ViewBindings.findChildViewById(rootView, id);
      if (noItem == null) {
        break missingId;
      }

      id = R.id.priorityItem;
      TextView priorityItem = ViewBindings.findChildViewById(rootView, id);
      if (priorityItem == null) {
        break missingId;
      }

      id = R.id.roomItem;
      TextView roomItem = ViewBindings.findChildViewById(rootView, id);
      if (roomItem == null) {
        break missingId;
      }

      id = R.id.timeReceiptItem;
      TextView timeReceiptItem = ViewBindings.findChildViewById(rootView, id);
      if (timeReceiptItem == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new ItemMissCallBinding((ConstraintLayout) rootView, bedItem, dateReceiptItem, noItem,
          priorityItem, roomItem, timeReceiptItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
