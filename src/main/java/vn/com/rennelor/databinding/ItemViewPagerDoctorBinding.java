/*
 * Binds the item_view_pager_doctor layout, whose root is itself a RecyclerView. No child lookups
 * are done: bind casts the root and stores it twice, so listContentSos and getRoot refer to the
 * same view. inflate creates the tree and hands it to bind.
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

public final class ItemViewPagerDoctorBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listContentSos;

  private ItemViewPagerDoctorBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listContentSos) {
    this.rootView = rootView;
    this.listContentSos = listContentSos;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is used only for layout params; addView attaches the root when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_pager_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerDoctorBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException despite the annotation, since nothing
    // else would dereference rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException; on success text is not involved and
    // this same object becomes both fields.
    RecyclerView view = (RecyclerView) rootView;

    return new ItemViewPagerDoctorBinding((RecyclerView) rootView, view);
  }
}
