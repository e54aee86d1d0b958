/*
 * Binds the four views of the item_doctor_sos_case layout (two check icons and the department and
 * doctor name texts) to typed final fields under a ConstraintLayout root. Both inflate overloads
 * end in bind, which finds each view by ID in a fixed order. It either builds the binding or
 * throws, naming the first ID it could not find, so a returned binding never holds a null field.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

/**
 * A view binding class for the layout resource 'res/layout/item_doctor_sos_case.xml'.
 */
public final class ItemDoctorSosCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCheckDepartment;

  @NonNull
  public final ImageView iconCheckDoctor;

  @NonNull
  public final TextView textDepartmentName;

  @NonNull
  public final TextView textDoctorName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemDoctorSosCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconCheckDepartment, @NonNull ImageView iconCheckDoctor,
      @NonNull TextView textDepartmentName, @NonNull TextView textDoctorName) {
    this.rootView = rootView;
    this.iconCheckDepartment = iconCheckDepartment;
    this.iconCheckDoctor = iconCheckDoctor;
    this.textDepartmentName = textDepartmentName;
    this.textDoctorName = textDoctorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorSosCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorSosCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root, while parent still supplies
    // layout parameters. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_doctor_sos_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorSosCaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that was not found,
    // and the code after the block names it in the exception message.
    missingId: {
      id = R.id.iconCheckDepartment;
      ImageView iconCheckDepartment = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckDepartment == null) {
        break missingId;
      }

      id = R.id.iconCheckDoctor;
      ImageView iconCheckDoctor = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckDoctor == null) {
        break missingId;
      }

      id = R.id.textDepartmentName;
      TextView textDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (textDepartmentName == null) {
        break missingId;
      }

      id = R.id.textDoctorName;
      TextView textDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textDoctorName == null) {
        break missingId;
      }

      // The layout root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDoctorSosCaseBinding((ConstraintLayout) rootView, iconCheckDepartment,
          iconCheckDoctor, textDepartmentName, textDoctorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
