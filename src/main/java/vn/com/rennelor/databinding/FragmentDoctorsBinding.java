/*
 * Binds the fragment_doctors layout to typed references for its back button, doctor list, several
 * text views and the title container. inflate creates the view tree and passes its root to bind.
 * bind checks that all eight required children exist before the private constructor stores them.
 * getRoot returns the top ConstraintLayout for the caller to place on screen, and the instance
 * itself holds no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class FragmentDoctorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView listDoctor;

  @NonNull
  public final TextView textDepartmentName;

  @NonNull
  public final TextView textDoctorName;

  @NonNull
  public final TextView textDoctorOffice;

  @NonNull
  public final TextView textDoctorPhoneNumber;

  @NonNull
  public final TextView textView6;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView, looked up like any other
   * child.
   */
  @NonNull
  public final ConstraintLayout widgetTitle;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private FragmentDoctorsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull RecyclerView listDoctor, @NonNull TextView textDepartmentName,
      @NonNull TextView textDoctorName, @NonNull TextView textDoctorOffice,
      @NonNull TextView textDoctorPhoneNumber, @NonNull TextView textView6,
      @NonNull ConstraintLayout widgetTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.listDoctor = listDoctor;
    this.textDepartmentName = textDepartmentName;
    this.textDoctorName = textDoctorName;
    this.textDoctorOffice = textDoctorOffice;
    this.textDoctorPhoneNumber = textDoctorPhoneNumber;
    this.textView6 = textView6;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_doctors, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first missing view. Example: in a tree containing none of these ids,
    // btnBack fails first, so the error names btnBack.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.listDoctor;
      RecyclerView listDoctor = ViewBindings.findChildViewById(rootView, id);
      if (listDoctor == null) {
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

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.widgetTitle;
      // The local type must match the class inflated for this id, or the assignment throws
      // ClassCastException.
      ConstraintLayout widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when bind is given a view whose top is not a
      // ConstraintLayout.
      return new FragmentDoctorsBinding((ConstraintLayout) rootView, btnBack, listDoctor,
          textDepartmentName, textDoctorName, textDoctorOffice, textDoctorPhoneNumber, textView6,
          widgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended, for example a name ending
    // in id/widgetTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
