/*
 * Binds the item_doctor_schedule layout, which holds a TextView, two ImageViews, two FrameLayouts
 * and a RecyclerView of its own. inflate builds the tree from that layout. bind resolves the six
 * ids in order and builds the object only when every one exists. Fields are final and set once, so
 * a bound row never swaps its views.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class ItemDoctorScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconMainResponsibility;

  @NonNull
  public final ImageView iconReceiveNotification;

  /**
   * A RecyclerView nested in this row; the binding only exposes it, so it shows nothing until some
   * caller sets an adapter and a layout manager on it.
   */
  @NonNull
  public final RecyclerView listSchedule;

  @NonNull
  public final TextView textDoctorName;

  /**
   * Declared as FrameLayout, so a view of another class with this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final FrameLayout widgetMainResponsibility;

  @NonNull
  public final FrameLayout widgetReceiveNotification;

  private ItemDoctorScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconMainResponsibility, @NonNull ImageView iconReceiveNotification,
      @NonNull RecyclerView listSchedule, @NonNull TextView textDoctorName,
      @NonNull FrameLayout widgetMainResponsibility,
      @NonNull FrameLayout widgetReceiveNotification) {
    this.rootView = rootView;
    this.iconMainResponsibility = iconMainResponsibility;
    this.iconReceiveNotification = iconReceiveNotification;
    this.listSchedule = listSchedule;
    this.textDoctorName = textDoctorName;
    this.widgetMainResponsibility = widgetMainResponsibility;
    this.widgetReceiveNotification = widgetReceiveNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, because true would make the inflater return parent rather than the root
    // that bind is given.
    View root = inflater.inflate(R.layout.item_doctor_schedule, parent, false);
    // Needs a non-null parent when true; addView runs only after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root has already been added to parent above.
    return bind(root);
  }

  @NonNull
  public static ItemDoctorScheduleBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // If listSchedule is absent, both icon lookups succeed first and the thrown message names
      // listSchedule's id.
      id = R.id.iconMainResponsibility;
      ImageView iconMainResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (iconMainResponsibility == null) {
        break missingId;
      }

      id = R.id.iconReceiveNotification;
      ImageView iconReceiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconReceiveNotification == null) {
        break missingId;
      }

      id = R.id.listSchedule;
      RecyclerView listSchedule = ViewBindings.findChildViewById(rootView, id);
      if (listSchedule == null) {
        break missingId;
      }

      id = R.id.textDoctorName;
      TextView textDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textDoctorName == null) {
        break missingId;
      }

      id = R.id.widgetMainResponsibility;
      FrameLayout widgetMainResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (widgetMainResponsibility == null) {
        break missingId;
      }

      id = R.id.widgetReceiveNotification;
      FrameLayout widgetReceiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (widgetReceiveNotification == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the cast then requires a ConstraintLayout
      // root.
      return new ItemDoctorScheduleBinding((ConstraintLayout) rootView, iconMainResponsibility,
          iconReceiveNotification, listSchedule, textDoctorName, widgetMainResponsibility,
          widgetReceiveNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
