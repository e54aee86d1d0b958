/*
 * Binds the widget_date_picker layout, whose views come in pairs: a plain set and an End-suffixed
 * set of previous and next buttons, month text, day lists and a container, plus one close button.
 * Unlike the other bindings, inflate adds the layout's views straight into a required parent and
 * binds that parent, so the parent view itself becomes the root. bind then resolves thirteen
 * children by id in a fixed order and fails on the first absent one. Code that already placed
 * these views inside some container can call bind on that container directly.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class WidgetDatePickerBinding implements ViewBinding {
  /**
   * This is the container the views were found in, typed only as View; after inflate it is the
   * parent given to inflate, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageFilterView btnMonthNext;

  @NonNull
  public final ImageFilterView btnMonthNextEnd;

  @NonNull
  public final ImageFilterView btnMonthPrevious;

  @NonNull
  public final ImageFilterView btnMonthPreviousEnd;

  @NonNull
  public final RecyclerView daysOfWeek;

  @NonNull
  public final RecyclerView daysOfWeekEnd;

  @NonNull
  public final RecyclerView pageMonth;

  @NonNull
  public final RecyclerView pageMonthEnd;

  @NonNull
  public final TextView textMonthAndYear;

  @NonNull
  public final TextView textMonthAndYearEnd;

  @NonNull
  public final ConstraintLayout viewDateEnd;

  @NonNull
  public final ConstraintLayout viewDateStart;

  private WidgetDatePickerBinding(@NonNull View rootView, @NonNull ImageView btnClose,
      @NonNull ImageFilterView btnMonthNext, @NonNull ImageFilterView btnMonthNextEnd,
      @NonNull ImageFilterView btnMonthPrevious, @NonNull ImageFilterView btnMonthPreviousEnd,
      @NonNull RecyclerView daysOfWeek, @NonNull RecyclerView daysOfWeekEnd,
      @NonNull RecyclerView pageMonth, @NonNull RecyclerView pageMonthEnd,
      @NonNull TextView textMonthAndYear, @NonNull TextView textMonthAndYearEnd,
      @NonNull ConstraintLayout viewDateEnd, @NonNull ConstraintLayout viewDateStart) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMonthNext = btnMonthNext;
    this.btnMonthNextEnd = btnMonthNextEnd;
    this.btnMonthPrevious = btnMonthPrevious;
    this.btnMonthPreviousEnd = btnMonthPreviousEnd;
    this.daysOfWeek = daysOfWeek;
    this.daysOfWeekEnd = daysOfWeekEnd;
    this.pageMonth = pageMonth;
    this.pageMonthEnd = pageMonthEnd;
    this.textMonthAndYear = textMonthAndYear;
    this.textMonthAndYearEnd = textMonthAndYearEnd;
    this.viewDateEnd = viewDateEnd;
    this.viewDateStart = viewDateStart;
  }

  /**
   * Returns the parent or container handed to inflate or bind, so removing this root removes far
   * more than the picker's own views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are added directly into it; this check
    // fails early with a named exception instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so after this call parent
    // holds the picker's views and no addView step is needed.
    inflater.inflate(R.layout.widget_date_picker, parent);
    // Binding the parent rather than the inflate result works because findChildViewById searches
    // the parent's descendants, where the views were just added.
    return bind(parent);
  }

  @NonNull
  public static WidgetDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Thirteen lookups follow in this order; when several views are absent the error names the
      // earliest, so a layout lacking btnMonthNextEnd and viewDateStart reports btnMonthNextEnd.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMonthNext;
      // Each variable's declared type is the cast target, so a view with the right id but another
      // class fails with a ClassCastException rather than the missing-view message.
      ImageFilterView btnMonthNext = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthNext == null) {
        break missingId;
      }

      id = R.id.btnMonthNextEnd;
      ImageFilterView btnMonthNextEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthNextEnd == null) {
        break missingId;
      }

      id = R.id.btnMonthPrevious;
      ImageFilterView btnMonthPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthPrevious == null) {
        break missingId;
      }

      id = R.id.btnMonthPreviousEnd;
      ImageFilterView btnMonthPreviousEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthPreviousEnd == null) {
        break missingId;
      }

      id = R.id.daysOfWeek;
      RecyclerView daysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (daysOfWeek == null) {
        break missingId;
      }

      id = R.id.daysOfWeekEnd;
      RecyclerView daysOfWeekEnd = ViewBindings.findChildViewById(rootView, id);
      if (daysOfWeekEnd == null) {
        break missingId;
      }

      id = R.id.pageMonth;
      RecyclerView pageMonth = ViewBindings.findChildViewById(rootView, id);
      if (pageMonth == null) {
        break missingId;
      }

      id = R.id.pageMonthEnd;
      RecyclerView pageMonthEnd = ViewBindings.findChildViewById(rootView, id);
      if (pageMonthEnd == null) {
        break missingId;
      }

      id = R.id.textMonthAndYear;
      TextView textMonthAndYear = ViewBindings.findChildViewById(rootView, id);
      if (textMonthAndYear == null) {
        break missingId;
      }

      id = R.id.textMonthAndYearEnd;
      TextView textMonthAndYearEnd = ViewBindings.findChildViewById(rootView, id);
      if (textMonthAndYearEnd == null) {
        break missingId;
      }

      id = R.id.viewDateEnd;
      ConstraintLayout viewDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewDateEnd == null) {
        break missingId;
      }

      id = R.id.viewDateStart;
      ConstraintLayout viewDateStart = ViewBindings.findChildViewById(rootView, id);
      if (viewDateStart == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any container type can hold the picker as long as
      // all thirteen ids are found beneath it.
      return new WidgetDatePickerBinding(rootView, btnClose, btnMonthNext, btnMonthNextEnd,
          btnMonthPrevious, btnMonthPreviousEnd, daysOfWeek, daysOfWeekEnd, pageMonth, pageMonthEnd,
          textMonthAndYear, textMonthAndYearEnd, viewDateEnd, viewDateStart);
    }
    // Turns the id held at the break into its resource name, e.g. one ending in "id/pageMonthEnd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
