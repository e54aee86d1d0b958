/*
 * Gives typed access to the seven child views of the item_bell layout, including a CheckBox and a
 * Button. Both inflate overloads end in bind, which resolves each id in turn. The object is built
 * only when all seven ids are present; otherwise bind throws for the first missing id. Fields are
 * final, so one instance stays tied to one view tree.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class ItemBellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bedIdItem;

  @NonNull
  public final TextView bedNoItem;

  /**
   * The binding only holds this reference; it neither reads nor sets the checked state.
   */
  @NonNull
  public final CheckBox bellCheckboxItem;

  @NonNull
  public final TextView bellNoItem;

  @NonNull
  public final TextView bellTypeItem;

  @NonNull
  public final Button editBtnItem;

  @NonNull
  public final TextView priorityItem;

  /**
   * Takes views that are already checked and repeats no null checks.
   */
  private ItemBellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bedIdItem,
      @NonNull TextView bedNoItem, @NonNull CheckBox bellCheckboxItem, @NonNull TextView bellNoItem,
      @NonNull TextView bellTypeItem, @NonNull Button editBtnItem, @NonNull TextView priorityItem) {
    this.rootView = rootView;
    this.bedIdItem = bedIdItem;
    this.bedNoItem = bedNoItem;
    this.bellCheckboxItem = bellCheckboxItem;
    this.bellNoItem = bellNoItem;
    this.bellTypeItem = bellTypeItem;
    this.editBtnItem = editBtnItem;
    this.priorityItem = priorityItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false because the inflater would otherwise return parent, not the
    // root that bind and its cast expect.
    View root = inflater.inflate(R.layout.item_bell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a failed lookup throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemBellBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // A missing view ends the block and is reported by resource name, so the message shows e.g.
    // "vn.com.rennelor:id/edit_btn_item", not editBtnItem; only the first absent id is named.
    missingId: {
      // Layout ids are snake_case while fields are camelCase, so bed_id_item is stored in
      // bedIdItem; renaming an id in the layout means changing the matching R.id reference here.
      id = R.id.bed_id_item;
      TextView bedIdItem = ViewBindings.findChildViewById(rootView, id);
      if (bedIdItem == null) {
        break missingId;
      }

      id = R.id.bed_no_item;
      TextView bedNoItem = ViewBindings.findChildViewById(rootView, id);
      if (bedNoItem == null) {
        break missingId;
      }

      id = R.id.bell_checkbox_item;
      CheckBox bellCheckboxItem = ViewBindings.findChildViewById(rootView, id);
      if (bellCheckboxItem == null) {
        break missingId;
      }

      id = R.id.bell_no_item;
      TextView bellNoItem = ViewBindings.findChildViewById(rootView, id);
      if (bellNoItem == null) {
        break missingId;
      }

      id = R.id.bell_type_item;
      TextView bellTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (bellTypeItem == null) {
        break missingId;
      }

      id = R.id.edit_btn_item;
      // The result is assigned to a Button, so if edit_btn_item is some other view class the
      // assignment throws ClassCastException, not the missing-view exception.
      Button editBtnItem = ViewBindings.findChildViewById(rootView, id);
      if (editBtnItem == null) {
        break missingId;
      }

      id = R.id.priority_item;
      TextView priorityItem = ViewBindings.findChildViewById(rootView, id);
      if (priorityItem == null) {
        break missingId;
      }

      // Only reached once all seven ids have resolved, and the root must be a ConstraintLayout for
      // this cast to pass.
      return new ItemBellBinding((ConstraintLayout) rootView, bedIdItem, bedNoItem,
          bellCheckboxItem, bellNoItem, bellTypeItem, editBtnItem, priorityItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
