/*
 * Gives typed access to the views of the fragment_call_setting layout: thirty-one required child
 * views plus the ConstraintLayout root. Callers obtain an instance through either inflate
 * overload, or by passing an already inflated root to bind. The inflate path always ends in bind,
 * so both routes apply the same checks. bind resolves ids in a fixed order, stops at the first one
 * not found and throws a NullPointerException naming it, so only a fully resolved set reaches the
 * private constructor. The resulting object holds nothing beyond these final references, and
 * getRoot returns the root that was bound.
 */
package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import vn.com.rennelor.R;

/**
 * Class has a comprehensive list of IDs for UI views specified in a layout.
 * It can be used to access individual views or set listeners for specific components on those views.
 */
public final class FragmentCallSettingBinding implements ViewBinding {
  /**
   * The root reference is private and typed as ConstraintLayout because bind casts the supplied
   * root to that type; outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null once an instance exists, since the constructor is
   * reached only after bind has found every view. The fields reference the live views of the bound
   * hierarchy, not copies of them.
   */
  @NonNull
  public final LinearLayout callContainer;

  @NonNull
  public final ConstraintLayout callSettingContainer;

  @NonNull
  public final TextView callTypeLabel;

  @NonNull
  public final Spinner callTypeSpinner;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout clearContainer;

  @NonNull
  public final TextView clearLabel;

  @NonNull
  public final Spinner clearSpinner;

  @NonNull
  public final LinearLayout displayCallContainer;

  @NonNull
  public final TextInputEditText displayCallsEdit;

  @NonNull
  public final TextView displayCallsLabel;

  @NonNull
  public final LinearLayout displayNumberContainer;

  @NonNull
  public final TextView displayNumberLabel;

  @NonNull
  public final Spinner displayNumberSpinner;

  @NonNull
  public final LinearLayout displayTimeContainer;

  @NonNull
  public final TextInputEditText displayTimeEdit;

  @NonNull
  public final TextView displayTimeLabel;

  /**
   * guideline2 is a ConstraintLayout Guideline, a helper view that positions siblings and draws
   * nothing. It is still a required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * ImageFilterView is the ConstraintLayout utility image view, and bind requires it under the id
   * iconAudio.
   */
  @NonNull
  public final ImageFilterView iconAudio;

  @NonNull
  public final LinearLayout presentContainer;

  @NonNull
  public final TextView presentLabel;

  @NonNull
  public final Spinner presentTypeSpinner;

  @NonNull
  public final LinearLayout priorityContainer;

  @NonNull
  public final TextView priorityLabel;

  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final ImageButton resetBtn;

  /**
   * The field and its resource id both use the spelling respone. Renaming the field affects its
   * callers, and renaming the id in the layout changes the R.id constant that bind references.
   */
  @NonNull
  public final TextInputEditText responeTimeEdit;

  @NonNull
  public final LinearLayout responseTimeContainer;

  @NonNull
  public final TextView responseTimeLabel;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final LinearLayout saveCancelContainer;

  /**
   * The constructor is private so bind is its only caller. Its thirty-two parameters follow the
   * same order as bind's argument list. Neighbours of the same type, such as the LinearLayout,
   * TextView and Spinner runs, would still compile if swapped, so edits must keep both lists
   * aligned.
   */
  private FragmentCallSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout callContainer, @NonNull ConstraintLayout callSettingContainer,
      @NonNull TextView callTypeLabel, @NonNull Spinner callTypeSpinner, @NonNull Button cancelBtn,
      @NonNull LinearLayout clearContainer, @NonNull TextView clearLabel,
      @NonNull Spinner clearSpinner, @NonNull LinearLayout displayCallContainer,
      @NonNull TextInputEditText displayCallsEdit, @NonNull TextView displayCallsLabel,
      @NonNull LinearLayout displayNumberContainer, @NonNull TextView displayNumberLabel,
      @NonNull Spinner displayNumberSpinner, @NonNull LinearLayout displayTimeContainer,
      @NonNull TextInputEditText displayTimeEdit, @NonNull TextView displayTimeLabel,
      @NonNull Guideline guideline2, @NonNull ImageFilterView iconAudio,
      @NonNull LinearLayout presentContainer, @NonNull TextView presentLabel,
      @NonNull Spinner presentTypeSpinner, @NonNull LinearLayout priorityContainer,
      @NonNull TextView priorityLabel, @NonNull Spinner prioritySpinner,
      @NonNull ImageButton resetBtn, @NonNull TextInputEditText responeTimeEdit,
      @NonNull LinearLayout responseTimeContainer, @NonNull TextView responseTimeLabel,
      @NonNull Button saveBtn, @NonNull LinearLayout saveCancelContainer) {
    this.rootView = rootView;
    this.callContainer = callContainer;
    this.callSettingContainer = callSettingContainer;
    this.callTypeLabel = callTypeLabel;
    this.callTypeSpinner = callTypeSpinner;
    this.cancelBtn = cancelBtn;
    this.clearContainer = clearContainer;
    this.clearLabel = clearLabel;
    this.clearSpinner = clearSpinner;
    this.displayCallContainer = displayCallContainer;
    this.displayCallsEdit = displayCallsEdit;
    this.displayCallsLabel = displayCallsLabel;
    this.displayNumberContainer = displayNumberContainer;
    this.displayNumberLabel = displayNumberLabel;
    this.displayNumberSpinner = displayNumberSpinner;
    this.displayTimeContainer = displayTimeContainer;
    this.displayTimeEdit = displayTimeEdit;
    this.displayTimeLabel = displayTimeLabel;
    this.guideline2 = guideline2;
    this.iconAudio = iconAudio;
    this.presentContainer = presentContainer;
    this.presentLabel = presentLabel;
    this.presentTypeSpinner = presentTypeSpinner;
    this.priorityContainer = priorityContainer;
    this.priorityLabel = priorityLabel;
    this.prioritySpinner = prioritySpinner;
    this.resetBtn = resetBtn;
    this.responeTimeEdit = responeTimeEdit;
    this.responseTimeContainer = responseTimeContainer;
    this.responseTimeLabel = responseTimeLabel;
    this.saveBtn = saveBtn;
    this.saveCancelContainer = saveCancelContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, meeting ViewBinding's getRoot with a ConstraintLayout
    // return type, as Java's covariant returns allow.
    return rootView;
  }

  @NonNull
  public static FragmentCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root has no parent-derived
    // layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params suited to
    // that parent from the root's layout attributes without adding it. The inflated root, not the
    // parent, is then what bind receives.
    View root = inflater.inflate(R.layout.fragment_call_setting, parent, false);
    // attachToParent true needs a non-null parent, since addView is invoked on it directly; with
    // false, the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block gives every failed lookup one shared exit. A break leaves id set to the id
    // that was not found, and success returns from inside the block, so the statements after the
    // block run only on failure.
    missingId: {
      id = R.id.call_container;
      // findChildViewById yields null when no view with the id exists below the root. Its generic
      // result is cast to the declared type at the assignment, so a view of the wrong class under
      // this id throws ClassCastException instead of taking the missing-view path.
      LinearLayout callContainer = ViewBindings.findChildViewById(rootView, id);
      if (callContainer == null) {
        break missingId;
      }

      id = R.id.call_setting_container;
      ConstraintLayout callSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (callSettingContainer == null) {
        break missingId;
      }

      id = R.id.call_type_label;
      TextView callTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (callTypeLabel == null) {
        break missingId;
      }

      id = R.id.callTypeSpinner;
      Spinner callTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (callTypeSpinner == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clear_container;
      LinearLayout clearContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearContainer == null) {
        break missingId;
      }

      id = R.id.clear_label;
      TextView clearLabel = ViewBindings.findChildViewById(rootView, id);
      if (clearLabel == null) {
        break missingId;
      }

      id = R.id.clearSpinner;
      Spinner clearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clearSpinner == null) {
        break missingId;
      }

      id = R.id.display_call_container;
      LinearLayout displayCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (displayCallContainer == null) {
        break missingId;
      }

      id = R.id.display_calls_edit;
      TextInputEditText displayCallsEdit = ViewBindings.findChildViewById(rootView, id);
      if (displayCallsEdit == null) {
        break missingId;
      }

      id = R.id.display_calls_label;
      TextView displayCallsLabel = ViewBindings.findChildViewById(rootView, id);
      if (displayCallsLabel == null) {
        break missingId;
      }

      id = R.id.display_number_container;
      LinearLayout displayNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (displayNumberContainer == null) {
        break missingId;
      }

      id = R.id.display_number_label;
      TextView displayNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (displayNumberLabel == null) {
        break missingId;
      }

      id = R.id.displayNumberSpinner;
      Spinner displayNumberSpinner = ViewBindings.findChildViewById(rootView, id);
      if (displayNumberSpinner == null) {
        break missingId;
      }

      id = R.id.display_time_container;
      LinearLayout displayTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (displayTimeContainer == null) {
        break missingId;
      }

      id = R.id.display_time_edit;
      TextInputEditText displayTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (displayTimeEdit == null) {
        break missingId;
      }

      id = R.id.display_time_label;
      TextView displayTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (displayTimeLabel == null) {
        break missingId;
      }

      // Because lookups stop at the first null, order decides which view is reported. For example,
      // if both guideline2 and saveBtn are absent, the message names guideline2, since its lookup
      // comes earlier.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iconAudio;
      ImageFilterView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.present_container;
      LinearLayout presentContainer = ViewBindings.findChildViewById(rootView, id);
      if (presentContainer == null) {
        break missingId;
      }

      id = R.id.present_label;
      TextView presentLabel = ViewBindings.findChildViewById(rootView, id);
      if (presentLabel == null) {
        break missingId;
      }

      id = R.id.presentTypeSpinner;
      Spinner presentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (presentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.priority_container;
      LinearLayout priorityContainer = ViewBindings.findChildViewById(rootView, id);
      if (priorityContainer == null) {
        break missingId;
      }

      id = R.id.priority_label;
      TextView priorityLabel = ViewBindings.findChildViewById(rootView, id);
      if (priorityLabel == null) {
        break missingId;
      }

      id = R.id.prioritySpinner;
      Spinner prioritySpinner = ViewBindings.findChildViewById(rootView, id);
      if (prioritySpinner == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      ImageButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.respone_time_edit;
      TextInputEditText responeTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (responeTimeEdit == null) {
        break missingId;
      }

      id = R.id.response_time_container;
      LinearLayout responseTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (responseTimeContainer == null) {
        break missingId;
      }

      id = R.id.response_time_label;
      TextView responseTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (responseTimeLabel == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_cancel_container;
      LinearLayout saveCancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveCancelContainer == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all thirty-one lookups
      // succeed, so a root of another type fails here with ClassCastException rather than with the
      // missing-view message.
      return new FragmentCallSettingBinding((ConstraintLayout) rootView, callContainer,
          callSettingContainer, callTypeLabel, callTypeSpinner, cancelBtn, clearContainer,
          clearLabel, clearSpinner, displayCallContainer, displayCallsEdit, displayCallsLabel,
          displayNumberContainer, displayNumberLabel, displayNumberSpinner, displayTimeContainer,
          displayTimeEdit, displayTimeLabel, guideline2, iconAudio, presentContainer, presentLabel,
          presentTypeSpinner, priorityContainer, priorityLabel, prioritySpinner, resetBtn,
          responeTimeEdit, responseTimeContainer, responseTimeLabel, saveBtn, saveCancelContainer);
    }
    // getResourceName returns the "package:type/entry" name, so a missing save_cancel_container
    // gives a message ending in ":id/save_cancel_container". The local variable can reuse the
    // label's name because labels and variables live in separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it returns a fully populated binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
