/*
 * Binds the views of the fragment_call_registration layout into one object of typed, final
 * references, so callers avoid repeated lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up twenty-three required child views by id in a fixed order
 * and only then builds the instance through the private constructor. A view that is not found
 * stops binding with a NullPointerException naming that view's resource. On success, getRoot
 * returns the bound root for the caller to attach or display.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import vn.com.rennelor.R;

/**
 * Class has a comprehensive list of IDs for UI views specified in a layout.
 * It can be used to access individual views or set listeners for specific components on those views.
 */
public final class FragmentCallRegistrationBinding implements ViewBinding {
  /**
   * The layout's root is typed as ConstraintLayout because bind casts the supplied root to that
   * type, and it is reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null, assigned once in the constructor from a lookup
   * that bind has already checked, so callers can use these fields without null checks.
   */
  @NonNull
  public final Button addRoomBtn;

  @NonNull
  public final TextView bedTitleLabel;

  @NonNull
  public final ConstraintLayout bellContainer;

  @NonNull
  public final TextView bellIdLabel;

  @NonNull
  public final TextView bellNoLabel;

  @NonNull
  public final TextView bellTypeLabel;

  @NonNull
  public final TextView btnBellType;

  @NonNull
  public final Button btnDeleteRoom;

  @NonNull
  public final TextView btnPriority;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final TextInputEditText edtBedNo;

  @NonNull
  public final TextInputEditText edtBellId;

  @NonNull
  public final TextView edtNo;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView emptyViewTwo;

  @NonNull
  public final TextInputEditText inputRoomEdit;

  @NonNull
  public final TextView inputRoomLabel;

  @NonNull
  public final RecyclerView listBell;

  @NonNull
  public final RecyclerView listRooms;

  @NonNull
  public final TextView priorityTitleLabel;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final ConstraintLayout roomContainer;

  @NonNull
  public final LinearLayout roomHeader;

  /**
   * The constructor is private so instances come only from bind, which guarantees each argument
   * was found. The parameter order must match the argument order in bind's constructor call,
   * because several neighbouring parameters share a type (TextView, Button) and a swap would still
   * compile.
   */
  private FragmentCallRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addRoomBtn, @NonNull TextView bedTitleLabel,
      @NonNull ConstraintLayout bellContainer, @NonNull TextView bellIdLabel,
      @NonNull TextView bellNoLabel, @NonNull TextView bellTypeLabel, @NonNull TextView btnBellType,
      @NonNull Button btnDeleteRoom, @NonNull TextView btnPriority, @NonNull Button deleteBtn,
      @NonNull TextInputEditText edtBedNo, @NonNull TextInputEditText edtBellId,
      @NonNull TextView edtNo, @NonNull TextView emptyView, @NonNull TextView emptyViewTwo,
      @NonNull TextInputEditText inputRoomEdit, @NonNull TextView inputRoomLabel,
      @NonNull RecyclerView listBell, @NonNull RecyclerView listRooms,
      @NonNull TextView priorityTitleLabel, @NonNull Button registerBtn,
      @NonNull ConstraintLayout roomContainer, @NonNull LinearLayout roomHeader) {
    this.rootView = rootView;
    this.addRoomBtn = addRoomBtn;
    this.bedTitleLabel = bedTitleLabel;
    this.bellContainer = bellContainer;
    this.bellIdLabel = bellIdLabel;
    this.bellNoLabel = bellNoLabel;
    this.bellTypeLabel = bellTypeLabel;
    this.btnBellType = btnBellType;
    this.btnDeleteRoom = btnDeleteRoom;
    this.btnPriority = btnPriority;
    this.deleteBtn = deleteBtn;
    this.edtBedNo = edtBedNo;
    this.edtBellId = edtBellId;
    this.edtNo = edtNo;
    this.emptyView = emptyView;
    this.emptyViewTwo = emptyViewTwo;
    this.inputRoomEdit = inputRoomEdit;
    this.inputRoomLabel = inputRoomLabel;
    this.listBell = listBell;
    this.listRooms = listRooms;
    this.priorityTitleLabel = priorityTitleLabel;
    this.registerBtn = registerBtn;
    this.roomContainer = roomContainer;
    this.roomHeader = roomHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the root that was passed to bind, which satisfies ViewBinding's getRoot with
    // a narrower ConstraintLayout return type.
    return rootView;
  }

  @NonNull
  public static FragmentCallRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no parent-derived layout
    // params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent build layout params
    // from the root's layout attributes without adding it. Attaching is done separately below, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_call_registration, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; with false, the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallRegistrationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block acts as a single exit for every failed lookup. A break leaves id holding
    // the id that was not found, and success returns from inside the block, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.add_room_btn;
      // findChildViewById returns null when no view with this id exists below the root. Its
      // generic result is cast to the declared type at the assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      Button addRoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRoomBtn == null) {
        break missingId;
      }

      // Lookup order matters for the error message. For example, if both bed_title_label and
      // listBell are absent, the exception names bed_title_label, because its lookup comes first
      // and stops the sequence.
      id = R.id.bed_title_label;
      TextView bedTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (bedTitleLabel == null) {
        break missingId;
      }

      id = R.id.bell_container;
      ConstraintLayout bellContainer = ViewBindings.findChildViewById(rootView, id);
      if (bellContainer == null) {
        break missingId;
      }

      id = R.id.bell_id_label;
      TextView bellIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (bellIdLabel == null) {
        break missingId;
      }

      id = R.id.bell_no_label;
      TextView bellNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (bellNoLabel == null) {
        break missingId;
      }

      id = R.id.bell_type_label;
      TextView bellTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bellTypeLabel == null) {
        break missingId;
      }

      id = R.id.btnBellType;
      TextView btnBellType = ViewBindings.findChildViewById(rootView, id);
      if (btnBellType == null) {
        break missingId;
      }

      id = R.id.btnDeleteRoom;
      Button btnDeleteRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRoom == null) {
        break missingId;
      }

      id = R.id.btnPriority;
      TextView btnPriority = ViewBindings.findChildViewById(rootView, id);
      if (btnPriority == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edtBedNo;
      TextInputEditText edtBedNo = ViewBindings.findChildViewById(rootView, id);
      if (edtBedNo == null) {
        break missingId;
      }

      id = R.id.edtBellId;
      TextInputEditText edtBellId = ViewBindings.findChildViewById(rootView, id);
      if (edtBellId == null) {
        break missingId;
      }

      id = R.id.edtNo;
      TextView edtNo = ViewBindings.findChildViewById(rootView, id);
      if (edtNo == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_two;
      TextView emptyViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTwo == null) {
        break missingId;
      }

      id = R.id.input_room_edit;
      TextInputEditText inputRoomEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputRoomEdit == null) {
        break missingId;
      }

      id = R.id.input_room_label;
      TextView inputRoomLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputRoomLabel == null) {
        break missingId;
      }

      id = R.id.listBell;
      RecyclerView listBell = ViewBindings.findChildViewById(rootView, id);
      if (listBell == null) {
        break missingId;
      }

      id = R.id.listRooms;
      RecyclerView listRooms = ViewBindings.findChildViewById(rootView, id);
      if (listRooms == null) {
        break missingId;
      }

      id = R.id.priority_title_label;
      TextView priorityTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (priorityTitleLabel == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.room_container;
      ConstraintLayout roomContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomContainer == null) {
        break missingId;
      }

      id = R.id.room_header;
      LinearLayout roomHeader = ViewBindings.findChildViewById(rootView, id);
      if (roomHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a layout whose
      // root is some other type fails here with ClassCastException rather than with the
      // missing-view error.
      return new FragmentCallRegistrationBinding((ConstraintLayout) rootView, addRoomBtn,
          bedTitleLabel, bellContainer, bellIdLabel, bellNoLabel, bellTypeLabel, btnBellType,
          btnDeleteRoom, btnPriority, deleteBtn, edtBedNo, edtBellId, edtNo, emptyView,
          emptyViewTwo, inputRoomEdit, inputRoomLabel, listBell, listRooms, priorityTitleLabel,
          registerBtn, roomContainer, roomHeader);
    }
    // getResourceName yields the full "package:id/entry" form, so a missing add_room_btn produces
    // a message ending in ":id/add_room_btn". The local variable may share the label's name
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns null: it either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
