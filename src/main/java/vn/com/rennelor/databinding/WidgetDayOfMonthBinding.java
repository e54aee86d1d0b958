/*
 * Binds the widget_day_of_month layout, whose root is a single TextView. bind performs no lookups
 * and stores that root as both the root and dayOfWeek, so both always refer to one view; inflate
 * creates the tree and passes it to bind.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.com.rennelor.R;

public final class WidgetDayOfMonthBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dayOfWeek;

  private WidgetDayOfMonthBinding(@NonNull TextView rootView, @NonNull TextView dayOfWeek) {
    this.rootView = rootView;
    this.dayOfWeek = dayOfWeek;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDayOfMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDayOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root when attachToParent
    // is true, in which case a parent is required.
    View root = inflater.inflate(R.layout.widget_day_of_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDayOfMonthBinding bind(@NonNull View rootView) {
    // Rejects null with a named exception, because the cast below would let null pass.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView fails this cast with a ClassCastException.
    TextView view = (TextView) rootView;

    return new WidgetDayOfMonthBinding((TextView) rootView, view);
  }
}
