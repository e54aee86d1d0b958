/*
 * Holds typed references to the views of the fragment_sos_case layout. Both inflate overloads
 * build the view tree from R.layout.fragment_sos_case and pass its root to bind. bind looks up
 * eighteen child ids in a fixed order and either returns one object holding all of them or throws
 * on the first id it cannot find. Every public field is final and set once in the private
 * constructor, so an instance always refers to a complete set of views from a single tree.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import vn.com.rennelor.R;

/**
 * Instances come only from bind, called directly or through inflate, since the constructor is
 * private; the root is kept apart from the eighteen public child views and is read through
 * getRoot.
 */
public final class FragmentSosCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackSosCase;

  @NonNull
  public final TextView btnCallSos;

  @NonNull
  public final ImageView btnDoctors;

  /**
   * A ConstraintLayout Group only references other views by id, so a visibility set on it is
   * applied to each view it references rather than to a container of its own.
   */
  @NonNull
  public final Group groupEmptyContentSos;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RecyclerView listSosCaseByType;

  @NonNull
  public final RecyclerView listSosType;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final TextView textDepartmentName;

  @NonNull
  public final TextView textDepartmentSosCase;

  @NonNull
  public final TextView textHospitalName;

  @NonNull
  public final TextView textPhoneSupport;

  @NonNull
  public final TextView textSosTypeName;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final ConstraintLayout viewContentSos;

  @NonNull
  public final LinearLayout viewHelp;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout viewSosCase;

  /**
   * Only stores views that are already found; it does no lookup or null check, so each field's
   * non-null guarantee comes from bind having tested that view before the call.
   */
  private FragmentSosCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackSosCase, @NonNull TextView btnCallSos, @NonNull ImageView btnDoctors,
      @NonNull Group groupEmptyContentSos, @NonNull ImageView imageView6,
      @NonNull RecyclerView listSosCaseByType, @NonNull RecyclerView listSosType,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull TextView textDepartmentName,
      @NonNull TextView textDepartmentSosCase, @NonNull TextView textHospitalName,
      @NonNull TextView textPhoneSupport, @NonNull TextView textSosTypeName,
      @NonNull TextView textView11, @NonNull ConstraintLayout viewContentSos,
      @NonNull LinearLayout viewHelp, @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout viewSosCase) {
    this.rootView = rootView;
    this.btnBackSosCase = btnBackSosCase;
    this.btnCallSos = btnCallSos;
    this.btnDoctors = btnDoctors;
    this.groupEmptyContentSos = groupEmptyContentSos;
    this.imageView6 = imageView6;
    this.listSosCaseByType = listSosCaseByType;
    this.listSosType = listSosType;
    this.pageIndicatorView = pageIndicatorView;
    this.textDepartmentName = textDepartmentName;
    this.textDepartmentSosCase = textDepartmentSosCase;
    this.textHospitalName = textHospitalName;
    this.textPhoneSupport = textPhoneSupport;
    this.textSosTypeName = textSosTypeName;
    this.textView11 = textView11;
    this.viewContentSos = viewContentSos;
    this.viewHelp = viewHelp;
    this.viewPager = viewPager;
    this.viewSosCase = viewSosCase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view bind received, typed as ConstraintLayout; every public field lies
    // within its tree.
    return rootView;
  }

  @NonNull
  public static FragmentSosCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is added nowhere and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true to the inflater would make it return parent instead of the new view, so
    // attaching is always done by hand and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_sos_case, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing the exception is thrown with root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one made by inflate; rootView must
   * itself be a ConstraintLayout, or the cast at the end throws ClassCastException after all
   * lookups have succeeded.
   */
  @NonNull
  public static FragmentSosCaseBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in this order and id is overwritten before each lookup; for example, a
      // tree lacking both btnCallSos and viewPager is reported as btnCallSos.
      id = R.id.btnBackSosCase;
      // The result is assigned to an ImageView, so a view of another class under this id throws
      // ClassCastException here instead of taking the missing-id path.
      ImageView btnBackSosCase = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSosCase == null) {
        break missingId;
      }

      id = R.id.btnCallSos;
      TextView btnCallSos = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSos == null) {
        break missingId;
      }

      id = R.id.btnDoctors;
      ImageView btnDoctors = ViewBindings.findChildViewById(rootView, id);
      if (btnDoctors == null) {
        break missingId;
      }

      id = R.id.groupEmptyContentSos;
      Group groupEmptyContentSos = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyContentSos == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.listSosCaseByType;
      RecyclerView listSosCaseByType = ViewBindings.findChildViewById(rootView, id);
      if (listSosCaseByType == null) {
        break missingId;
      }

      id = R.id.listSosType;
      RecyclerView listSosType = ViewBindings.findChildViewById(rootView, id);
      if (listSosType == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.textDepartmentName;
      TextView textDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (textDepartmentName == null) {
        break missingId;
      }

      id = R.id.textDepartmentSosCase;
      TextView textDepartmentSosCase = ViewBindings.findChildViewById(rootView, id);
      if (textDepartmentSosCase == null) {
        break missingId;
      }

      id = R.id.textHospitalName;
      TextView textHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (textHospitalName == null) {
        break missingId;
      }

      id = R.id.textPhoneSupport;
      // If this id is absent, the eleven lookups above have already succeeded, id holds
      // R.id.textPhoneSupport for the message, and the six views after it are never searched.
      TextView textPhoneSupport = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneSupport == null) {
        break missingId;
      }

      id = R.id.textSosTypeName;
      TextView textSosTypeName = ViewBindings.findChildViewById(rootView, id);
      if (textSosTypeName == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.viewContentSos;
      ConstraintLayout viewContentSos = ViewBindings.findChildViewById(rootView, id);
      if (viewContentSos == null) {
        break missingId;
      }

      id = R.id.viewHelp;
      LinearLayout viewHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewHelp == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSosCase;
      ConstraintLayout viewSosCase = ViewBindings.findChildViewById(rootView, id);
      if (viewSosCase == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, and the root cast comes last, so
      // a wrong root type is detected only after every child id was found.
      return new FragmentSosCaseBinding((ConstraintLayout) rootView, btnBackSosCase, btnCallSos,
          btnDoctors, groupEmptyContentSos, imageView6, listSosCaseByType, listSosType,
          pageIndicatorView, textDepartmentName, textDepartmentSosCase, textHospitalName,
          textPhoneSupport, textSosTypeName, textView11, viewContentSos, viewHelp, viewPager,
          viewSosCase);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "vn.com.rennelor:id/viewPager", so
    // the message names the layout id, not the field.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a partly filled object: it either returns above or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
