/*
 * Binds the item_time_schedule layout, whose LinearLayoutCompat root holds two icons and three
 * text views, to final typed fields. The inflate overloads create the tree and delegate to bind,
 * which checks each of the five children in a fixed order before the private constructor stores
 * them. Code that already has an inflated row can call bind directly. Any absent child aborts the
 * whole bind with a NullPointerException naming it, so partially filled bindings never exist.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class ItemTimeScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final ImageView iconMul;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textRepeat;

  @NonNull
  public final TextView textTimeMain;

  private ItemTimeScheduleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView iconAdd, @NonNull ImageView iconMul, @NonNull TextView textDate,
      @NonNull TextView textRepeat, @NonNull TextView textTimeMain) {
    this.rootView = rootView;
    this.iconAdd = iconAdd;
    this.iconMul = iconMul;
    this.textDate = textDate;
    this.textRepeat = textRepeat;
    this.textTimeMain = textTimeMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the parent only shapes the layout params, and
    // addView below adds the root when attachToParent is true, in which case parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_time_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The five lookups run iconAdd, iconMul, textDate, textRepeat, textTimeMain; with iconMul
      // and textRepeat both missing, id still holds iconMul when the block is left, so only that
      // one is reported.
      id = R.id.iconAdd;
      ImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.iconMul;
      ImageView iconMul = ViewBindings.findChildViewById(rootView, id);
      if (iconMul == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textRepeat;
      TextView textRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textRepeat == null) {
        break missingId;
      }

      id = R.id.textTimeMain;
      TextView textTimeMain = ViewBindings.findChildViewById(rootView, id);
      if (textTimeMain == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws a ClassCastException after all
      // lookups succeeded.
      return new ItemTimeScheduleBinding((LinearLayoutCompat) rootView, iconAdd, iconMul, textDate,
          textRepeat, textTimeMain);
    }
    // The id left in place by the break is turned into its resource name, such as one ending in
    // "id/textDate", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
