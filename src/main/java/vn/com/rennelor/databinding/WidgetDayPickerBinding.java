/*
 * Holds typed references to twenty child views of a day-picker layout: seven ImageViews and
 * thirteen TextViews. inflate puts the layout's contents into a parent the caller supplies, then
 * passes that parent to bind, so the binding's root is the caller's view and not a new one. bind
 * looks up each child by id under the root in a fixed order. It builds the binding only when every
 * lookup succeeds, and otherwise throws a NullPointerException naming the first id it could not
 * find. Every field is final and non-null once built.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class WidgetDayPickerBinding implements ViewBinding {
  /**
   * This is the view passed to bind. After inflate it is the caller's parent, which can also hold
   * children that do not belong to this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * There are seven ImageViews, one per weekday, and each is found by its own id under the root.
   */
  @NonNull
  public final ImageView iconCheckFriday;

  @NonNull
  public final ImageView iconCheckMonday;

  @NonNull
  public final ImageView iconCheckSaturday;

  @NonNull
  public final ImageView iconCheckSunday;

  @NonNull
  public final ImageView iconCheckThursday;

  @NonNull
  public final ImageView iconCheckTuesday;

  @NonNull
  public final ImageView iconCheckWednesday;

  /**
   * line1 to line4, lineFriday and lineSaturday are TextViews found by id like the weekday labels.
   * A layout that lacks any of them makes bind throw.
   */
  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final TextView lineFriday;

  @NonNull
  public final TextView lineSaturday;

  @NonNull
  public final TextView textFriday;

  @NonNull
  public final TextView textMonday;

  @NonNull
  public final TextView textSaturday;

  @NonNull
  public final TextView textSunday;

  @NonNull
  public final TextView textThursday;

  @NonNull
  public final TextView textTuesday;

  @NonNull
  public final TextView textWednesday;

  private WidgetDayPickerBinding(@NonNull View rootView, @NonNull ImageView iconCheckFriday,
      @NonNull ImageView iconCheckMonday, @NonNull ImageView iconCheckSaturday,
      @NonNull ImageView iconCheckSunday, @NonNull ImageView iconCheckThursday,
      @NonNull ImageView iconCheckTuesday, @NonNull ImageView iconCheckWednesday,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull TextView line3,
      @NonNull TextView line4, @NonNull TextView lineFriday, @NonNull TextView lineSaturday,
      @NonNull TextView textFriday, @NonNull TextView textMonday, @NonNull TextView textSaturday,
      @NonNull TextView textSunday, @NonNull TextView textThursday, @NonNull TextView textTuesday,
      @NonNull TextView textWednesday) {
    this.rootView = rootView;
    this.iconCheckFriday = iconCheckFriday;
    this.iconCheckMonday = iconCheckMonday;
    this.iconCheckSaturday = iconCheckSaturday;
    this.iconCheckSunday = iconCheckSunday;
    this.iconCheckThursday = iconCheckThursday;
    this.iconCheckTuesday = iconCheckTuesday;
    this.iconCheckWednesday = iconCheckWednesday;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineFriday = lineFriday;
    this.lineSaturday = lineSaturday;
    this.textFriday = textFriday;
    this.textMonday = textMonday;
    this.textSaturday = textSaturday;
    this.textSunday = textSunday;
    this.textThursday = textThursday;
    this.textTuesday = textTuesday;
    this.textWednesday = textWednesday;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload lacks a parent. The explicit check throws with the message parent before any
   * inflation happens.
   */
  @NonNull
  public static WidgetDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is ignored
    // because the next step searches parent itself for the children.
    inflater.inflate(R.layout.widget_day_picker, parent);
    return bind(parent);
  }

  /**
   * bind can be called on any view that already contains these children. Each call builds a new
   * binding over the same views.
   */
  @NonNull
  public static WidgetDayPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labelled block sends any failed lookup straight to the error path, with id still holding
    // the id that failed. For example, if line2 and textMonday are both absent, the seven icons
    // and line1 are found, id becomes R.id.line2, that lookup returns null, and the message names
    // line2, not textMonday.
    missingId: {
      id = R.id.iconCheckFriday;
      ImageView iconCheckFriday = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckFriday == null) {
        break missingId;
      }

      id = R.id.iconCheckMonday;
      ImageView iconCheckMonday = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckMonday == null) {
        break missingId;
      }

      id = R.id.iconCheckSaturday;
      ImageView iconCheckSaturday = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckSaturday == null) {
        break missingId;
      }

      id = R.id.iconCheckSunday;
      ImageView iconCheckSunday = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckSunday == null) {
        break missingId;
      }

      id = R.id.iconCheckThursday;
      ImageView iconCheckThursday = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckThursday == null) {
        break missingId;
      }

      id = R.id.iconCheckTuesday;
      ImageView iconCheckTuesday = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckTuesday == null) {
        break missingId;
      }

      id = R.id.iconCheckWednesday;
      ImageView iconCheckWednesday = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckWednesday == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      TextView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.lineFriday;
      TextView lineFriday = ViewBindings.findChildViewById(rootView, id);
      if (lineFriday == null) {
        break missingId;
      }

      id = R.id.lineSaturday;
      TextView lineSaturday = ViewBindings.findChildViewById(rootView, id);
      if (lineSaturday == null) {
        break missingId;
      }

      id = R.id.textFriday;
      TextView textFriday = ViewBindings.findChildViewById(rootView, id);
      if (textFriday == null) {
        break missingId;
      }

      id = R.id.textMonday;
      TextView textMonday = ViewBindings.findChildViewById(rootView, id);
      if (textMonday == null) {
        break missingId;
      }

      id = R.id.textSaturday;
      TextView textSaturday = ViewBindings.findChildViewById(rootView, id);
      if (textSaturday == null) {
        break missingId;
      }

      id = R.id.textSunday;
      TextView textSunday = ViewBindings.findChildViewById(rootView, id);
      if (textSunday == null) {
        break missingId;
      }

      id = R.id.textThursday;
      TextView textThursday = ViewBindings.findChildViewById(rootView, id);
      if (textThursday == null) {
        break missingId;
      }

      id = R.id.textTuesday;
      TextView textTuesday = ViewBindings.findChildViewById(rootView, id);
      if (textTuesday == null) {
        break missingId;
      }

      id = R.id.textWednesday;
      TextView textWednesday = ViewBindings.findChildViewById(rootView, id);
      if (textWednesday == null) {
        break missingId;
      }

      // This is reached only when all twenty lookups found a view.
      return new WidgetDayPickerBinding(rootView, iconCheckFriday, iconCheckMonday,
          iconCheckSaturday, iconCheckSunday, iconCheckThursday, iconCheckTuesday,
          iconCheckWednesday, line1, line2, line3, line4, lineFriday, lineSaturday, textFriday,
          textMonday, textSaturday, textSunday, textThursday, textTuesday, textWednesday);
    }
    // getResourceName turns the numeric id into its resource name, so the error identifies the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
