/*
 * Binds the fragment_miss_call layout to typed references for a list of entries and the six
 * column-title text views above it. inflate creates the view tree and passes its root to bind.
 * bind finds all seven required children before the private constructor stores them. Callers use
 * the public fields to fill the list and getRoot to show the layout. No field changes after
 * construction.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class FragmentMissCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bedTitle;

  @NonNull
  public final TextView dateReceiptTitle;

  /**
   * The only RecyclerView here; every other child is a TextView title.
   */
  @NonNull
  public final RecyclerView missCallList;

  @NonNull
  public final TextView noTitle;

  @NonNull
  public final TextView priorityTitle;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView timeReceiptTitle;

  /**
   * Only bind calls this, after all seven children were found, so no field is null.
   */
  private FragmentMissCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bedTitle,
      @NonNull TextView dateReceiptTitle, @NonNull RecyclerView missCallList,
      @NonNull TextView noTitle, @NonNull TextView priorityTitle, @NonNull TextView roomTitle,
      @NonNull TextView timeReceiptTitle) {
    this.rootView = rootView;
    this.bedTitle = bedTitle;
    this.dateReceiptTitle = dateReceiptTitle;
    this.missCallList = missCallList;
    this.noTitle = noTitle;
    this.priorityTitle = priorityTitle;
    this.roomTitle = roomTitle;
    this.timeReceiptTitle = timeReceiptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call so the inflated layout root comes back for bind to
    // check.
    View root = inflater.inflate(R.layout.fragment_miss_call, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: if only timeReceiptTitle is absent, the first six lookups succeed and the break
    // leaves id equal to R.id.timeReceiptTitle.
    missingId: {
      id = R.id.bedTitle;
      TextView bedTitle = ViewBindings.findChildViewById(rootView, id);
      if (bedTitle == null) {
        break missingId;
      }

      id = R.id.dateReceiptTitle;
      TextView dateReceiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateReceiptTitle == null) {
        break missingId;
      }

      id = R.id.missCallList;
      RecyclerView missCallList = ViewBindings.findChildViewById(rootView, id);
      if (missCallList == null) {
        break missingId;
      }

      id = R.id.noTitle;
      TextView noTitle = ViewBindings.findChildViewById(rootView, id);
      if (noTitle == null) {
        break missingId;
      }

      id = R.id.priorityTitle;
      TextView priorityTitle = ViewBindings.findChildViewById(rootView, id);
      if (priorityTitle == null) {
        break missingId;
      }

      id = R.id.roomTitle;
      TextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.timeReceiptTitle;
      TextView timeReceiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeReceiptTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the given view is not a ConstraintLayout.
      return new FragmentMissCallBinding((ConstraintLayout) rootView, bedTitle, dateReceiptTitle,
          missCallList, noTitle, priorityTitle, roomTitle, timeReceiptTitle);
    }
    // The resource name, such as one ending in id/missCallList, replaces the number so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
