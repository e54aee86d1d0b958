/*
 * Binds the fragment_doctor_schedule layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required child by id
 * and hands them all to the private constructor, so the fields are fixed once the object exists.
 * The included progress view is wrapped in its own WidgetProgressFullBinding, so its parts are
 * reached through a nested binding rather than as a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class FragmentDoctorScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackSosCase;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView listDoctor;

  @NonNull
  public final TextView textDateR;

  @NonNull
  public final TextView textRepeat;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final LinearLayout viewTitleContent;

  /**
   * Holds a nested binding for the included progress layout, not a view; its children are reached
   * through this object.
   */
  @NonNull
  public final WidgetProgressFullBinding widgetProgress;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * tree.
   */
  private FragmentDoctorScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackSosCase, @NonNull TextView btnSave,
      @NonNull RecyclerView listDoctor, @NonNull TextView textDateR, @NonNull TextView textRepeat,
      @NonNull TextView textView6, @NonNull LinearLayout viewTitleContent,
      @NonNull WidgetProgressFullBinding widgetProgress) {
    this.rootView = rootView;
    this.btnBackSosCase = btnBackSosCase;
    this.btnSave = btnSave;
    this.listDoctor = listDoctor;
    this.textDateR = textDateR;
    this.textRepeat = textRepeat;
    this.textView6 = textView6;
    this.viewTitleContent = viewTitleContent;
    this.widgetProgress = widgetProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_doctor_schedule, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so on a break it holds the first id in this order that was not
    // found.
    missingId: {
      id = R.id.btnBackSosCase;
      ImageView btnBackSosCase = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSosCase == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.listDoctor;
      RecyclerView listDoctor = ViewBindings.findChildViewById(rootView, id);
      if (listDoctor == null) {
        break missingId;
      }

      id = R.id.textDateR;
      TextView textDateR = ViewBindings.findChildViewById(rootView, id);
      if (textDateR == null) {
        break missingId;
      }

      id = R.id.textRepeat;
      TextView textRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textRepeat == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.viewTitleContent;
      LinearLayout viewTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleContent == null) {
        break missingId;
      }

      id = R.id.widgetProgress;
      View widgetProgress = ViewBindings.findChildViewById(rootView, id);
      if (widgetProgress == null) {
        break missingId;
      }
      // Reached only after the include's root view was found; any views that bind requires are
      // checked inside it.
      WidgetProgressFullBinding binding_widgetProgress = WidgetProgressFullBinding.bind(widgetProgress);

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentDoctorScheduleBinding((ConstraintLayout) rootView, btnBackSosCase, btnSave,
          listDoctor, textDateR, textRepeat, textView6, viewTitleContent, binding_widgetProgress);
    }
    // Example: if textRepeat is absent, id still holds R.id.textRepeat, and this yields its full
    // name in the form package:id/textRepeat for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
