/*
 * Collects the views of the fragment_call_home layout into one object: text for room, bed and
 * calling time, image views for scrolling, several ConstraintLayout containers, and a nested
 * ItemNurseHomeBinding for the view under widgetNurseHome. Both inflate overloads end in bind.
 * bind resolves sixteen IDs in a fixed order, builds the nested binding from the widget's view,
 * then passes everything to the private constructor. A missing ID stops bind with a
 * NullPointerException naming it, so no partly filled instance is returned.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class FragmentCallHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bedLabel;

  @NonNull
  public final TextView bedNumber;

  @NonNull
  public final TextView btnConfirmAll;

  @NonNull
  public final ImageView btnScrollDown;

  @NonNull
  public final ImageView btnScrollUp;

  @NonNull
  public final TextView btnTest;

  @NonNull
  public final TextView btnTest1;

  @NonNull
  public final TextView callingTime;

  @NonNull
  public final ConstraintLayout homeSuccessContainer;

  /**
   * Bound with the exact ImageFilterView type, so a view of another class under this ID makes bind
   * throw ClassCastException at the assignment.
   */
  @NonNull
  public final ImageFilterView iconRoomBigTemp;

  @NonNull
  public final ConstraintLayout roomBedContainer;

  @NonNull
  public final TextView roomLabel;

  @NonNull
  public final TextView roomNumber;

  @NonNull
  public final ConstraintLayout topPriority;

  @NonNull
  public final ConstraintLayout topPriorityContainer;

  /**
   * Unlike the other fields this holds a binding object, not a view; code that needs the widget's
   * views goes through it.
   */
  @NonNull
  public final ItemNurseHomeBinding widgetNurseHome;

  private FragmentCallHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bedLabel,
      @NonNull TextView bedNumber, @NonNull TextView btnConfirmAll,
      @NonNull ImageView btnScrollDown, @NonNull ImageView btnScrollUp,
      @NonNull TextView btnTest, @NonNull TextView btnTest1, @NonNull TextView callingTime,
      @NonNull ConstraintLayout homeSuccessContainer, @NonNull ImageFilterView iconRoomBigTemp,
      @NonNull ConstraintLayout roomBedContainer, @NonNull TextView roomLabel,
      @NonNull TextView roomNumber, @NonNull ConstraintLayout topPriority,
      @NonNull ConstraintLayout topPriorityContainer, @NonNull ItemNurseHomeBinding widgetNurseHome) {
    this.rootView = rootView;
    this.bedLabel = bedLabel;
    this.bedNumber = bedNumber;
    this.btnConfirmAll = btnConfirmAll;
    this.btnScrollDown = btnScrollDown;
    this.btnScrollUp = btnScrollUp;
    this.btnTest = btnTest;
    this.btnTest1 = btnTest1;
    this.callingTime = callingTime;
    this.homeSuccessContainer = homeSuccessContainer;
    this.iconRoomBigTemp = iconRoomBigTemp;
    this.roomBedContainer = roomBedContainer;
    this.roomLabel = roomLabel;
    this.roomNumber = roomNumber;
    this.topPriority = topPriority;
    this.topPriorityContainer = topPriorityContainer;
    this.widgetNurseHome = widgetNurseHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentCallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; it is added to parent below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_call_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on a break, it names the failed lookup; for
    // example a failure at btnScrollUp leaves the eleven lookups after it undone.
    missingId: {
      // Layout IDs mix snake_case such as bed_label with camelCase such as btnConfirmAll, while
      // the fields are all camelCase; match the ID spelling when editing a lookup.
      id = R.id.bed_label;
      TextView bedLabel = ViewBindings.findChildViewById(rootView, id);
      if (bedLabel == null) {
        break missingId;
      }

      id = R.id.bed_number;
      TextView bedNumber = ViewBindings.findChildViewById(rootView, id);
      if (bedNumber == null) {
        break missingId;
      }

      id = R.id.btnConfirmAll;
      TextView btnConfirmAll = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAll == null) {
        break missingId;
      }

      id = R.id.btnScrollDown;
      // ImageView lookups carry the same implicit cast as the TextView ones: a different view
      // class under the ID throws ClassCastException rather than reaching the missing-ID path.
      ImageView btnScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollDown == null) {
        break missingId;
      }

      id = R.id.btnScrollUp;
      ImageView btnScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollUp == null) {
        break missingId;
      }

      id = R.id.btnTest;
      TextView btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.btnTest1;
      TextView btnTest1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTest1 == null) {
        break missingId;
      }

      id = R.id.calling_time;
      TextView callingTime = ViewBindings.findChildViewById(rootView, id);
      if (callingTime == null) {
        break missingId;
      }

      id = R.id.home_success_container;
      // Containers are checked like leaf views; a missing container fails bind even if none of its
      // children are bound here.
      ConstraintLayout homeSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeSuccessContainer == null) {
        break missingId;
      }

      id = R.id.iconRoomBigTemp;
      ImageFilterView iconRoomBigTemp = ViewBindings.findChildViewById(rootView, id);
      if (iconRoomBigTemp == null) {
        break missingId;
      }

      id = R.id.room_bed_container;
      ConstraintLayout roomBedContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomBedContainer == null) {
        break missingId;
      }

      id = R.id.room_label;
      TextView roomLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomLabel == null) {
        break missingId;
      }

      id = R.id.room_number;
      TextView roomNumber = ViewBindings.findChildViewById(rootView, id);
      if (roomNumber == null) {
        break missingId;
      }

      id = R.id.topPriority;
      ConstraintLayout topPriority = ViewBindings.findChildViewById(rootView, id);
      if (topPriority == null) {
        break missingId;
      }

      id = R.id.topPriorityContainer;
      ConstraintLayout topPriorityContainer = ViewBindings.findChildViewById(rootView, id);
      if (topPriorityContainer == null) {
        break missingId;
      }

      id = R.id.widgetNurseHome;
      // Fetched as a plain View because it is only the input for the nested binding on the next
      // step.
      View widgetNurseHome = ViewBindings.findChildViewById(rootView, id);
      if (widgetNurseHome == null) {
        break missingId;
      }
      // The nested bind runs only after all fifteen other lookups succeeded; any exception it
      // throws is not caught in this block and passes straight to the caller.
      ItemNurseHomeBinding binding_widgetNurseHome = ItemNurseHomeBinding.bind(widgetNurseHome);

      // The nested binding is passed in place of the raw widget view, matching the type of the
      // widgetNurseHome field.
      return new FragmentCallHomeBinding((ConstraintLayout) rootView, bedLabel, bedNumber,
          btnConfirmAll, btnScrollDown, btnScrollUp, btnTest, btnTest1, callingTime,
          homeSuccessContainer, iconRoomBigTemp, roomBedContainer, roomLabel, roomNumber,
          topPriority, topPriorityContainer, binding_widgetNurseHome);
    }
    // Example: with room_number absent, id still equals R.id.room_number and the message ends with
    // its full resource name, ending in id/room_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
