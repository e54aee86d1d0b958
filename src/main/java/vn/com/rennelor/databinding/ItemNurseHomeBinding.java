/*
 * Wraps the item_nurse_home layout so callers reach its 42 child views through typed final fields
 * instead of repeated ID lookups. Either inflate overload builds the view tree and hands it to
 * bind, which resolves every required child by ID and passes them all to the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. The children form six numbered
 * sets with the suffixes 1 to 6, each holding one ImageView, five TextViews and one
 * LinearLayoutCompat. Instances never change after construction, and any missing child makes bind
 * throw instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class ItemNurseHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind requires it to be a ConstraintLayout, and
   * the same object is also exposed as widgetNurseHome.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The icon views for sets 1 to 6 begin here, and each later group of fields uses the same
   * suffixes. Changing the number of sets means adding or removing a field in all seven groups, in
   * the constructor parameters and assignments, and in bind.
   */
  @NonNull
  public final ImageView iconTemp1;

  @NonNull
  public final ImageView iconTemp2;

  @NonNull
  public final ImageView iconTemp3;

  @NonNull
  public final ImageView iconTemp4;

  @NonNull
  public final ImageView iconTemp5;

  @NonNull
  public final ImageView iconTemp6;

  /**
   * Bed label, bed number, calling time, room label and room number are all TextView groups, five
   * groups of six. bind resolves them in that group order.
   */
  @NonNull
  public final TextView textBedLabel1;

  @NonNull
  public final TextView textBedLabel2;

  @NonNull
  public final TextView textBedLabel3;

  @NonNull
  public final TextView textBedLabel4;

  @NonNull
  public final TextView textBedLabel5;

  @NonNull
  public final TextView textBedLabel6;

  @NonNull
  public final TextView textBedNumber1;

  @NonNull
  public final TextView textBedNumber2;

  @NonNull
  public final TextView textBedNumber3;

  @NonNull
  public final TextView textBedNumber4;

  @NonNull
  public final TextView textBedNumber5;

  @NonNull
  public final TextView textBedNumber6;

  @NonNull
  public final TextView textCallingTime1;

  @NonNull
  public final TextView textCallingTime2;

  @NonNull
  public final TextView textCallingTime3;

  @NonNull
  public final TextView textCallingTime4;

  @NonNull
  public final TextView textCallingTime5;

  @NonNull
  public final TextView textCallingTime6;

  @NonNull
  public final TextView textRoomLabel1;

  @NonNull
  public final TextView textRoomLabel2;

  @NonNull
  public final TextView textRoomLabel3;

  @NonNull
  public final TextView textRoomLabel4;

  @NonNull
  public final TextView textRoomLabel5;

  @NonNull
  public final TextView textRoomLabel6;

  @NonNull
  public final TextView textRoomNumber1;

  @NonNull
  public final TextView textRoomNumber2;

  @NonNull
  public final TextView textRoomNumber3;

  @NonNull
  public final TextView textRoomNumber4;

  @NonNull
  public final TextView textRoomNumber5;

  @NonNull
  public final TextView textRoomNumber6;

  /**
   * The six call containers are typed as LinearLayoutCompat, so the layout must declare these IDs
   * with that class or a subclass. A view of another class under one of these IDs makes bind fail
   * with a ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat viewCall1;

  @NonNull
  public final LinearLayoutCompat viewCall2;

  @NonNull
  public final LinearLayoutCompat viewCall3;

  @NonNull
  public final LinearLayoutCompat viewCall4;

  @NonNull
  public final LinearLayoutCompat viewCall5;

  @NonNull
  public final LinearLayoutCompat viewCall6;

  /**
   * This is not a separate child: bind fills it with the root view itself, so widgetNurseHome and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout widgetNurseHome;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores references and does no lookup of its own.
   */
  private ItemNurseHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconTemp1,
      @NonNull ImageView iconTemp2, @NonNull ImageView iconTemp3, @NonNull ImageView iconTemp4,
      @NonNull ImageView iconTemp5, @NonNull ImageView iconTemp6, @NonNull TextView textBedLabel1,
      @NonNull TextView textBedLabel2, @NonNull TextView textBedLabel3,
      @NonNull TextView textBedLabel4, @NonNull TextView textBedLabel5,
      @NonNull TextView textBedLabel6, @NonNull TextView textBedNumber1,
      @NonNull TextView textBedNumber2, @NonNull TextView textBedNumber3,
      @NonNull TextView textBedNumber4, @NonNull TextView textBedNumber5,
      @NonNull TextView textBedNumber6, @NonNull TextView textCallingTime1,
      @NonNull TextView textCallingTime2, @NonNull TextView textCallingTime3,
      @NonNull TextView textCallingTime4, @NonNull TextView textCallingTime5,
      @NonNull TextView textCallingTime6, @NonNull TextView textRoomLabel1,
      @NonNull TextView textRoomLabel2, @NonNull TextView textRoomLabel3,
      @NonNull TextView textRoomLabel4, @NonNull TextView textRoomLabel5,
      @NonNull TextView textRoomLabel6, @NonNull TextView textRoomNumber1,
      @NonNull TextView textRoomNumber2, @NonNull TextView textRoomNumber3,
      @NonNull TextView textRoomNumber4, @NonNull TextView textRoomNumber5,
      @NonNull TextView textRoomNumber6, @NonNull LinearLayoutCompat viewCall1,
      @NonNull LinearLayoutCompat viewCall2, @NonNull LinearLayoutCompat viewCall3,
      @NonNull LinearLayoutCompat viewCall4, @NonNull LinearLayoutCompat viewCall5,
      @NonNull LinearLayoutCompat viewCall6, @NonNull ConstraintLayout widgetNurseHome) {
    this.rootView = rootView;
    this.iconTemp1 = iconTemp1;
    this.iconTemp2 = iconTemp2;
    this.iconTemp3 = iconTemp3;
    this.iconTemp4 = iconTemp4;
    this.iconTemp5 = iconTemp5;
    this.iconTemp6 = iconTemp6;
    this.textBedLabel1 = textBedLabel1;
    this.textBedLabel2 = textBedLabel2;
    this.textBedLabel3 = textBedLabel3;
    this.textBedLabel4 = textBedLabel4;
    this.textBedLabel5 = textBedLabel5;
    this.textBedLabel6 = textBedLabel6;
    this.textBedNumber1 = textBedNumber1;
    this.textBedNumber2 = textBedNumber2;
    this.textBedNumber3 = textBedNumber3;
    this.textBedNumber4 = textBedNumber4;
    this.textBedNumber5 = textBedNumber5;
    this.textBedNumber6 = textBedNumber6;
    this.textCallingTime1 = textCallingTime1;
    this.textCallingTime2 = textCallingTime2;
    this.textCallingTime3 = textCallingTime3;
    this.textCallingTime4 = textCallingTime4;
    this.textCallingTime5 = textCallingTime5;
    this.textCallingTime6 = textCallingTime6;
    this.textRoomLabel1 = textRoomLabel1;
    this.textRoomLabel2 = textRoomLabel2;
    this.textRoomLabel3 = textRoomLabel3;
    this.textRoomLabel4 = textRoomLabel4;
    this.textRoomLabel5 = textRoomLabel5;
    this.textRoomLabel6 = textRoomLabel6;
    this.textRoomNumber1 = textRoomNumber1;
    this.textRoomNumber2 = textRoomNumber2;
    this.textRoomNumber3 = textRoomNumber3;
    this.textRoomNumber4 = textRoomNumber4;
    this.textRoomNumber5 = textRoomNumber5;
    this.textRoomNumber6 = textRoomNumber6;
    this.viewCall1 = viewCall1;
    this.viewCall2 = viewCall2;
    this.viewCall3 = viewCall3;
    this.viewCall4 = viewCall4;
    this.viewCall5 = viewCall5;
    this.viewCall6 = viewCall6;
    this.widgetNurseHome = widgetNurseHome;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ItemNurseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout parameters during inflation. Passing attachToParent
   * as true needs a non-null parent, because the view is added to it here.
   */
  @NonNull
  public static ItemNurseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than the
    // parent, and bind needs that root as its starting point. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_nurse_home, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child, only after inflation has finished.
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already inside the parent.
    return bind(root);
  }

  /**
   * Accepts a tree from either inflate overload or from anywhere else. rootView must be a
   * ConstraintLayout whose descendants include all 42 required IDs.
   */
  @NonNull
  public static ItemNurseHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block acts as an early exit. Any break skips the constructor call and falls
    // through to the throw, with id still holding the ID that was not found.
    missingId: {
      // Lookups run group by group: all six icons first, then bed labels, bed numbers, calling
      // times, room labels, room numbers and call views. For example, if the six icons are found
      // but textBedLabel1 is not, id is R.id.textBedLabel1 when the break happens and no later ID
      // is checked.
      id = R.id.iconTemp1;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view carries the ID. The null check after each lookup relies on this.
      ImageView iconTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (iconTemp1 == null) {
        break missingId;
      }

      id = R.id.iconTemp2;
      ImageView iconTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (iconTemp2 == null) {
        break missingId;
      }

      id = R.id.iconTemp3;
      ImageView iconTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (iconTemp3 == null) {
        break missingId;
      }

      id = R.id.iconTemp4;
      ImageView iconTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (iconTemp4 == null) {
        break missingId;
      }

      id = R.id.iconTemp5;
      ImageView iconTemp5 = ViewBindings.findChildViewById(rootView, id);
      if (iconTemp5 == null) {
        break missingId;
      }

      id = R.id.iconTemp6;
      ImageView iconTemp6 = ViewBindings.findChildViewById(rootView, id);
      if (iconTemp6 == null) {
        break missingId;
      }

      id = R.id.textBedLabel1;
      TextView textBedLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textBedLabel1 == null) {
        break missingId;
      }

      id = R.id.textBedLabel2;
      TextView textBedLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textBedLabel2 == null) {
        break missingId;
      }

      id = R.id.textBedLabel3;
      TextView textBedLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textBedLabel3 == null) {
        break missingId;
      }

      id = R.id.textBedLabel4;
      TextView textBedLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (textBedLabel4 == null) {
        break missingId;
      }

      id = R.id.textBedLabel5;
      TextView textBedLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (textBedLabel5 == null) {
        break missingId;
      }

      id = R.id.textBedLabel6;
      TextView textBedLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (textBedLabel6 == null) {
        break missingId;
      }

      id = R.id.textBedNumber1;
      TextView textBedNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textBedNumber1 == null) {
        break missingId;
      }

      id = R.id.textBedNumber2;
      TextView textBedNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textBedNumber2 == null) {
        break missingId;
      }

      id = R.id.textBedNumber3;
      TextView textBedNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (textBedNumber3 == null) {
        break missingId;
      }

      id = R.id.textBedNumber4;
      TextView textBedNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (textBedNumber4 == null) {
        break missingId;
      }

      id = R.id.textBedNumber5;
      TextView textBedNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (textBedNumber5 == null) {
        break missingId;
      }

      id = R.id.textBedNumber6;
      TextView textBedNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (textBedNumber6 == null) {
        break missingId;
      }

      id = R.id.textCallingTime1;
      TextView textCallingTime1 = ViewBindings.findChildViewById(rootView, id);
      if (textCallingTime1 == null) {
        break missingId;
      }

      id = R.id.textCallingTime2;
      TextView textCallingTime2 = ViewBindings.findChildViewById(rootView, id);
      if (textCallingTime2 == null) {
        break missingId;
      }

      id = R.id.textCallingTime3;
      TextView textCallingTime3 = ViewBindings.findChildViewById(rootView, id);
      if (textCallingTime3 == null) {
        break missingId;
      }

      id = R.id.textCallingTime4;
      TextView textCallingTime4 = ViewBindings.findChildViewById(rootView, id);
      if (textCallingTime4 == null) {
        break missingId;
      }

      id = R.id.textCallingTime5;
      TextView textCallingTime5 = ViewBindings.findChildViewById(rootView, id);
      if (textCallingTime5 == null) {
        break missingId;
      }

      id = R.id.textCallingTime6;
      TextView textCallingTime6 = ViewBindings.findChildViewById(rootView, id);
      if (textCallingTime6 == null) {
        break missingId;
      }

      id = R.id.textRoomLabel1;
      TextView textRoomLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textRoomLabel1 == null) {
        break missingId;
      }

      id = R.id.textRoomLabel2;
      TextView textRoomLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textRoomLabel2 == null) {
        break missingId;
      }

      id = R.id.textRoomLabel3;
      TextView textRoomLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textRoomLabel3 == null) {
        break missingId;
      }

      id = R.id.textRoomLabel4;
      TextView textRoomLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (textRoomLabel4 == null) {
        break missingId;
      }

      id = R.id.textRoomLabel5;
      TextView textRoomLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (textRoomLabel5 == null) {
        break missingId;
      }

      id = R.id.textRoomLabel6;
      TextView textRoomLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (textRoomLabel6 == null) {
        break missingId;
      }

      id = R.id.textRoomNumber1;
      TextView textRoomNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textRoomNumber1 == null) {
        break missingId;
      }

      id = R.id.textRoomNumber2;
      TextView textRoomNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textRoomNumber2 == null) {
        break missingId;
      }

      id = R.id.textRoomNumber3;
      TextView textRoomNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (textRoomNumber3 == null) {
        break missingId;
      }

      id = R.id.textRoomNumber4;
      TextView textRoomNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (textRoomNumber4 == null) {
        break missingId;
      }

      id = R.id.textRoomNumber5;
      TextView textRoomNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (textRoomNumber5 == null) {
        break missingId;
      }

      id = R.id.textRoomNumber6;
      TextView textRoomNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (textRoomNumber6 == null) {
        break missingId;
      }

      id = R.id.viewCall1;
      LinearLayoutCompat viewCall1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCall1 == null) {
        break missingId;
      }

      id = R.id.viewCall2;
      LinearLayoutCompat viewCall2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCall2 == null) {
        break missingId;
      }

      id = R.id.viewCall3;
      LinearLayoutCompat viewCall3 = ViewBindings.findChildViewById(rootView, id);
      if (viewCall3 == null) {
        break missingId;
      }

      id = R.id.viewCall4;
      LinearLayoutCompat viewCall4 = ViewBindings.findChildViewById(rootView, id);
      if (viewCall4 == null) {
        break missingId;
      }

      id = R.id.viewCall5;
      LinearLayoutCompat viewCall5 = ViewBindings.findChildViewById(rootView, id);
      if (viewCall5 == null) {
        break missingId;
      }

      id = R.id.viewCall6;
      LinearLayoutCompat viewCall6 = ViewBindings.findChildViewById(rootView, id);
      if (viewCall6 == null) {
        break missingId;
      }

      // The root needs no lookup: the same object is cast and used both as rootView and as
      // widgetNurseHome. A root that is not a ConstraintLayout fails here with a
      // ClassCastException, after all children have been found.
      ConstraintLayout widgetNurseHome = (ConstraintLayout) rootView;

      // Arguments must follow the constructor's parameter order exactly. Swapping two locals of
      // the same type would still compile but would bind the wrong view to a field.
      return new ItemNurseHomeBinding((ConstraintLayout) rootView, iconTemp1, iconTemp2, iconTemp3,
          iconTemp4, iconTemp5, iconTemp6, textBedLabel1, textBedLabel2, textBedLabel3, textBedLabel4,
          textBedLabel5, textBedLabel6, textBedNumber1, textBedNumber2, textBedNumber3,
          textBedNumber4, textBedNumber5, textBedNumber6, textCallingTime1, textCallingTime2,
          textCallingTime3, textCallingTime4, textCallingTime5, textCallingTime6, textRoomLabel1,
          textRoomLabel2, textRoomLabel3, textRoomLabel4, textRoomLabel5, textRoomLabel6,
          textRoomNumber1, textRoomNumber2, textRoomNumber3, textRoomNumber4, textRoomNumber5,
          textRoomNumber6, viewCall1, viewCall2, viewCall3, viewCall4, viewCall5, viewCall6,
          widgetNurseHome);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, in package:type/entry form, so the message names the missing view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws a NullPointerException rather than returning null, so callers of bind and
    // inflate never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
