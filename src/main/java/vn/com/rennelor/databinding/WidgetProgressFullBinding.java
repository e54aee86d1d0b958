/*
 * Binds a layout whose root is a FrameLayout containing a ProgressBar. inflate builds the view,
 * optionally adds it to a parent, and passes it to bind. bind requires the progressBar child and
 * reuses the root itself as widgetProgress.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class WidgetProgressFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This field is set from the root by a cast, not by a lookup, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout widgetProgress;

  private WidgetProgressFullBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout widgetProgress) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.widgetProgress = widgetProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgressFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView attaches it only when asked. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.widget_progress_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressFullBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If progressBar is missing, control leaves the block and the error names its id. The cast of
    // the root to FrameLayout is reached only after the lookup succeeds.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      FrameLayout widgetProgress = (FrameLayout) rootView;

      return new WidgetProgressFullBinding((FrameLayout) rootView, progressBar, widgetProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
