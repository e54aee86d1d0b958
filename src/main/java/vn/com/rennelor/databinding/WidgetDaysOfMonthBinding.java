/*
 * Wraps a layout whose root view is itself a RecyclerView, so rootView and daysOfMonth are the
 * same object. inflate builds the view, optionally adds it to a parent, and hands it to bind. bind
 * casts the root rather than searching for a child.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import vn.com.rennelor.R;

public final class WidgetDaysOfMonthBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView daysOfMonth;

  private WidgetDaysOfMonthBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView daysOfMonth) {
    this.rootView = rootView;
    this.daysOfMonth = daysOfMonth;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDaysOfMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDaysOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for the root's layout parameters without
    // attaching it; attaching happens next. If attachToParent is true with a null parent, the
    // addView call throws.
    View root = inflater.inflate(R.layout.widget_days_of_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDaysOfMonthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView daysOfMonth = (RecyclerView) rootView;

    return new WidgetDaysOfMonthBinding((RecyclerView) rootView, daysOfMonth);
  }
}
