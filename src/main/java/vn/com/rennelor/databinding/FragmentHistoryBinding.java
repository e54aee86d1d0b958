/*
 * Binds the fragment_history layout to typed references for about twenty views, including two
 * RecyclerViews, a room-number container and a nested progress binding. inflate builds the view
 * tree from the layout and hands its root to bind. bind finds every required child in a fixed
 * order, wraps the included progress view in WidgetProgressFullBinding, and passes everything to
 * the private constructor. The fields are set once and never reassigned, so a caller that inflates
 * a new tree must create a new binding to reach it. getRoot returns the top ConstraintLayout to
 * place on screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the views below are all found beneath it in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bedTitle;

  /**
   * A TextView used as a button, bound by id like every other field regardless of its name.
   */
  @NonNull
  public final TextView btnExportExcel;

  @NonNull
  public final ImageView btnRoomNumberClear;

  @NonNull
  public final ImageView btnSearch;

  /**
   * A LinearLayoutCompat from the AppCompat library, not a plain LinearLayout; the view inflated
   * for this id must be that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat containerRoomNumber;

  @NonNull
  public final TextView dateReceiptTitle;

  /**
   * One of two RecyclerViews in this layout; listRoomNumber below is bound separately.
   */
  @NonNull
  public final RecyclerView listHistory;

  @NonNull
  public final RecyclerView listRoomNumber;

  @NonNull
  public final TextView noTitle;

  @NonNull
  public final TextView priorityTitle;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView textConfirmTime;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textResponseTime;

  @NonNull
  public final TextView textRoom;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView timeReceiptTitle;

  @NonNull
  public final TextView waitingTimeTitle;

  /**
   * A nested binding for the included progress layout rather than a view; its own fields expose
   * that layout's children.
   */
  @NonNull
  public final WidgetProgressFullBinding widgetProgress;

  /**
   * Private and reached only from bind, so all twenty-one arguments are known to be non-null when
   * an instance exists.
   */
  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bedTitle,
      @NonNull TextView btnExportExcel, @NonNull ImageView btnRoomNumberClear,
      @NonNull ImageView btnSearch, @NonNull LinearLayoutCompat containerRoomNumber,
      @NonNull TextView dateReceiptTitle, @NonNull RecyclerView listHistory,
      @NonNull RecyclerView listRoomNumber, @NonNull TextView noTitle,
      @NonNull TextView priorityTitle, @NonNull TextView roomTitle,
      @NonNull TextView textConfirmTime, @NonNull TextView textDate,
      @NonNull TextView textResponseTime, @NonNull TextView textRoom, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView16,
      @NonNull TextView timeReceiptTitle, @NonNull TextView waitingTimeTitle,
      @NonNull WidgetProgressFullBinding widgetProgress) {
    this.rootView = rootView;
    this.bedTitle = bedTitle;
    this.btnExportExcel = btnExportExcel;
    this.btnRoomNumberClear = btnRoomNumberClear;
    this.btnSearch = btnSearch;
    this.containerRoomNumber = containerRoomNumber;
    this.dateReceiptTitle = dateReceiptTitle;
    this.listHistory = listHistory;
    this.listRoomNumber = listRoomNumber;
    this.noTitle = noTitle;
    this.priorityTitle = priorityTitle;
    this.roomTitle = roomTitle;
    this.textConfirmTime = textConfirmTime;
    this.textDate = textDate;
    this.textResponseTime = textResponseTime;
    this.textRoom = textRoom;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView16 = textView16;
    this.timeReceiptTitle = timeReceiptTitle;
    this.waitingTimeTitle = waitingTimeTitle;
    // The nested binding is stored as given, so this object and the include's binding refer to the
    // same views.
    this.widgetProgress = widgetProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is always false here so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Only the first missing view is reported. Example: if both listHistory and waitingTimeTitle
    // are absent, the lookups stop at listHistory, which comes earlier, so the message names only
    // listHistory.
    missingId: {
      id = R.id.bedTitle;
      TextView bedTitle = ViewBindings.findChildViewById(rootView, id);
      if (bedTitle == null) {
        break missingId;
      }

      id = R.id.btnExportExcel;
      TextView btnExportExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnExportExcel == null) {
        break missingId;
      }

      id = R.id.btnRoomNumberClear;
      ImageView btnRoomNumberClear = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomNumberClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.containerRoomNumber;
      // The assignment casts the result to LinearLayoutCompat and throws ClassCastException if the
      // inflated view has another class.
      LinearLayoutCompat containerRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerRoomNumber == null) {
        break missingId;
      }

      id = R.id.dateReceiptTitle;
      TextView dateReceiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateReceiptTitle == null) {
        break missingId;
      }

      id = R.id.listHistory;
      RecyclerView listHistory = ViewBindings.findChildViewById(rootView, id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.listRoomNumber;
      RecyclerView listRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (listRoomNumber == null) {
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

      id = R.id.textConfirmTime;
      TextView textConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmTime == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textResponseTime;
      TextView textResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (textResponseTime == null) {
        break missingId;
      }

      id = R.id.textRoom;
      TextView textRoom = ViewBindings.findChildViewById(rootView, id);
      if (textRoom == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.timeReceiptTitle;
      TextView timeReceiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeReceiptTitle == null) {
        break missingId;
      }

      id = R.id.waitingTimeTitle;
      TextView waitingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeTitle == null) {
        break missingId;
      }

      id = R.id.widgetProgress;
      // Looked up as a plain View because the include's root is handed on to
      // WidgetProgressFullBinding rather than stored directly.
      View widgetProgress = ViewBindings.findChildViewById(rootView, id);
      if (widgetProgress == null) {
        break missingId;
      }
      // Called only once the include's root exists; any children it requires are checked inside
      // that bind.
      WidgetProgressFullBinding binding_widgetProgress = WidgetProgressFullBinding.bind(widgetProgress);

      // rootView is cast to ConstraintLayout, so a tree from another layout whose root differs
      // throws ClassCastException here.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, bedTitle, btnExportExcel,
          btnRoomNumberClear, btnSearch, containerRoomNumber, dateReceiptTitle, listHistory,
          listRoomNumber, noTitle, priorityTitle, roomTitle, textConfirmTime, textDate,
          textResponseTime, textRoom, textView12, textView13, textView16, timeReceiptTitle,
          waitingTimeTitle, binding_widgetProgress);
    }
    // Converts the failed id into its full resource name, such as one ending in id/listHistory,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException, not a checked exception, so callers
    // need not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
