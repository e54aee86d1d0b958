/*
 * Holds typed references to seven child views of a layout: an ImageFilterView, four NumberPickers
 * and two ConstraintLayouts. inflate adds the layout's contents to a parent the caller must
 * supply, then binds that parent, so the binding's root is the caller's view. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so a finished binding never holds a null view.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class WidgetTimePickerBinding implements ViewBinding {
  /**
   * This is the view given to bind. After inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageFilterView btnResetTime;

  /**
   * The four NumberPickers are only located here. This class sets no values, ranges or listeners
   * on them.
   */
  @NonNull
  public final NumberPicker numberHourEnd;

  @NonNull
  public final NumberPicker numberHourStart;

  @NonNull
  public final NumberPicker numberMinuteEnd;

  @NonNull
  public final NumberPicker numberMinuteStart;

  @NonNull
  public final ConstraintLayout viewTimeEnd;

  @NonNull
  public final ConstraintLayout viewTimeStart;

  private WidgetTimePickerBinding(@NonNull View rootView, @NonNull ImageFilterView btnResetTime,
      @NonNull NumberPicker numberHourEnd, @NonNull NumberPicker numberHourStart,
      @NonNull NumberPicker numberMinuteEnd, @NonNull NumberPicker numberMinuteStart,
      @NonNull ConstraintLayout viewTimeEnd, @NonNull ConstraintLayout viewTimeStart) {
    this.rootView = rootView;
    this.btnResetTime = btnResetTime;
    this.numberHourEnd = numberHourEnd;
    this.numberHourStart = numberHourStart;
    this.numberMinuteEnd = numberMinuteEnd;
    this.numberMinuteStart = numberMinuteStart;
    this.viewTimeEnd = viewTimeEnd;
    this.viewTimeStart = viewTimeStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory and is checked before inflating. The layout's views are attached to
   * it, and it becomes the binding's root.
   */
  @NonNull
  public static WidgetTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_time_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTimePickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in field order. For example, if numberMinuteEnd is absent, btnResetTime,
    // numberHourEnd and numberHourStart are found, id becomes R.id.numberMinuteEnd, and that
    // lookup returns null. Control then leaves the block, so the message names numberMinuteEnd
    // even if viewTimeStart is also missing.
    missingId: {
      id = R.id.btnResetTime;
      ImageFilterView btnResetTime = ViewBindings.findChildViewById(rootView, id);
      if (btnResetTime == null) {
        break missingId;
      }

      id = R.id.numberHourEnd;
      NumberPicker numberHourEnd = ViewBindings.findChildViewById(rootView, id);
      if (numberHourEnd == null) {
        break missingId;
      }

      id = R.id.numberHourStart;
      NumberPicker numberHourStart = ViewBindings.findChildViewById(rootView, id);
      if (numberHourStart == null) {
        break missingId;
      }

      id = R.id.numberMinuteEnd;
      NumberPicker numberMinuteEnd = ViewBindings.findChildViewById(rootView, id);
      if (numberMinuteEnd == null) {
        break missingId;
      }

      id = R.id.numberMinuteStart;
      NumberPicker numberMinuteStart = ViewBindings.findChildViewById(rootView, id);
      if (numberMinuteStart == null) {
        break missingId;
      }

      id = R.id.viewTimeEnd;
      ConstraintLayout viewTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeEnd == null) {
        break missingId;
      }

      id = R.id.viewTimeStart;
      ConstraintLayout viewTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeStart == null) {
        break missingId;
      }

      // This is reached only after all seven lookups return views.
      return new WidgetTimePickerBinding(rootView, btnResetTime, numberHourEnd, numberHourStart,
          numberMinuteEnd, numberMinuteStart, viewTimeEnd, viewTimeStart);
    }
    // The resource name of the last id tried gives the exception a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
