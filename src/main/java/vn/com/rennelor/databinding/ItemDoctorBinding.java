/*
 * Binds the four TextViews of the item_doctor layout to final fields. inflate creates the view
 * tree and hands its ConstraintLayout root to bind. bind resolves the ids in order and either
 * returns a complete object or throws a NullPointerException naming the first id it could not
 * find.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class ItemDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FragmentSosCaseBinding uses the same id name for a field, but each binding searches only under
   * its own root, so the two never clash.
   */
  @NonNull
  public final TextView textDepartmentName;

  @NonNull
  public final TextView textDoctorName;

  @NonNull
  public final TextView textDoctorOffice;

  @NonNull
  public final TextView textDoctorPhoneNumber;

  private ItemDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDepartmentName, @NonNull TextView textDoctorName,
      @NonNull TextView textDoctorOffice, @NonNull TextView textDoctorPhoneNumber) {
    this.rootView = rootView;
    this.textDepartmentName = textDepartmentName;
    this.textDoctorName = textDoctorName;
    this.textDoctorOffice = textDoctorOffice;
    this.textDoctorPhoneNumber = textDoctorPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // With textDoctorOffice missing, two lookups succeed and the third leaves id at
      // R.id.textDoctorOffice, which is the id reported.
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

      id = R.id.textDoctorOffice;
      TextView textDoctorOffice = ViewBindings.findChildViewById(rootView, id);
      if (textDoctorOffice == null) {
        break missingId;
      }

      id = R.id.textDoctorPhoneNumber;
      TextView textDoctorPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textDoctorPhoneNumber == null) {
        break missingId;
      }

      // All four views are found at this point, and the root cast is the last check.
      return new ItemDoctorBinding((ConstraintLayout) rootView, textDepartmentName, textDoctorName,
          textDoctorOffice, textDoctorPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
