/*
 * Binds the eleven child views of the item_history layout to typed final fields, along with a
 * ConstraintLayout root that also serves as the container field. Inflation always passes through
 * bind, which finds the children by ID in a fixed order. If any is absent it throws a
 * NullPointerException naming it, so a finished binding holds no null field.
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
 * A view binding class for the layout resource 'res/layout/item_history.xml'.
 */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView bedItem;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateReceiptItem;

  @NonNull
  public final TextView noItem;

  @NonNull
  public final TextView priorityItem;

  @NonNull
  public final TextView roomItem;

  @NonNull
  public final TextView textConfirmType;

  @NonNull
  public final TextView textResponseTime;

  @NonNull
  public final TextView timeReceiptItem;

  @NonNull
  public final TextView waitingTimeItem;

  /**
   * Private, so only bind creates instances, once all lookups have succeeded.
   */
  private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView bedItem, @NonNull ConstraintLayout container,
      @NonNull TextView dateReceiptItem, @NonNull TextView noItem, @NonNull TextView priorityItem,
      @NonNull TextView roomItem, @NonNull TextView textConfirmType,
      @NonNull TextView textResponseTime, @NonNull TextView timeReceiptItem,
      @NonNull TextView waitingTimeItem) {
    this.rootView = rootView;
    this.background = background;
    this.bedItem = bedItem;
    this.container = container;
    this.dateReceiptItem = dateReceiptItem;
    this.noItem = noItem;
    this.priorityItem = priorityItem;
    this.roomItem = roomItem;
    this.textConfirmType = textConfirmType;
    this.textResponseTime = textResponseTime;
    this.timeReceiptItem = timeReceiptItem;
    this.waitingTimeItem = waitingTimeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of parent, while still
    // letting parent supply layout parameters. The manual addView below makes a non-null parent a
    // precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in field order and breaks at the first miss. Because id
    // is set before each lookup, it then holds the missing ID: if both noItem and roomItem are
    // absent, only noItem is reported.
    missingId: {
      id = R.id.background;
      // Typed as a plain View, so the layout may give this ID to any view class.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bedItem;
      TextView bedItem = ViewBindings.findChildViewById(rootView, id);
      if (bedItem == null) {
        break missingId;
      }

      // No lookup is done here and no ID is checked, because the container is the root view
      // itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.textConfirmType;
      TextView textConfirmType = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmType == null) {
        break missingId;
      }

      id = R.id.textResponseTime;
      TextView textResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (textResponseTime == null) {
        break missingId;
      }

      id = R.id.timeReceiptItem;
      TextView timeReceiptItem = ViewBindings.findChildViewById(rootView, id);
      if (timeReceiptItem == null) {
        break missingId;
      }

      id = R.id.waitingTimeItem;
      TextView waitingTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeItem == null) {
        break missingId;
      }

      // The root is cast a second time. Both casts require the layout root to be a
      // ConstraintLayout, or they throw ClassCastException rather than the missing-view error.
      return new ItemHistoryBinding((ConstraintLayout) rootView, background, bedItem, container,
          dateReceiptItem, noItem, priorityItem, roomItem, textConfirmType, textResponseTime,
          timeReceiptItem, waitingTimeItem);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
