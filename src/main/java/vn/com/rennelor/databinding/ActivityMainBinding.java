package vn.com.rennelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

/**
 * Binding for activity_main: one field per view id of the layout; bind throws when one is missing.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final ImageView iconCheckMonday2;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textCallNurse;

  @NonNull
  public final TextView textCallSos;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final View viewBgLogout;

  @NonNull
  public final View viewBgSetting;

  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final View viewLineHorizontal;

  @NonNull
  public final FrameLayout viewNurseContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogout, @NonNull TextView btnSetting, @NonNull ImageView iconCheckMonday2, @NonNull ImageView imageView10, @NonNull ImageView imageView9, @NonNull LinearLayout linearLayout2, @NonNull TextView textCallNurse, @NonNull TextView textCallSos, @NonNull TextView textUserName, @NonNull View viewBgLogout, @NonNull View viewBgSetting, @NonNull FrameLayout viewContent, @NonNull View viewLineHorizontal, @NonNull FrameLayout viewNurseContainer) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnSetting = btnSetting;
    this.iconCheckMonday2 = iconCheckMonday2;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.linearLayout2 = linearLayout2;
    this.textCallNurse = textCallNurse;
    this.textCallSos = textCallSos;
    this.textUserName = textUserName;
    this.viewBgLogout = viewBgLogout;
    this.viewBgSetting = viewBgSetting;
    this.viewContent = viewContent;
    this.viewLineHorizontal = viewLineHorizontal;
    this.viewNurseContainer = viewNurseContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.iconCheckMonday2;
      ImageView iconCheckMonday2 = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckMonday2 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textCallNurse;
      TextView textCallNurse = ViewBindings.findChildViewById(rootView, id);
      if (textCallNurse == null) {
        break missingId;
      }

      id = R.id.textCallSos;
      TextView textCallSos = ViewBindings.findChildViewById(rootView, id);
      if (textCallSos == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.viewBgLogout;
      View viewBgLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewBgLogout == null) {
        break missingId;
      }

      id = R.id.viewBgSetting;
      View viewBgSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewBgSetting == null) {
        break missingId;
      }

      id = R.id.viewContent;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLineHorizontal;
      View viewLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHorizontal == null) {
        break missingId;
      }

      id = R.id.viewNurseContainer;
      FrameLayout viewNurseContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewNurseContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, btnLogout, btnSetting, iconCheckMonday2, imageView10, imageView9, linearLayout2, textCallNurse, textCallSos, textUserName, viewBgLogout, viewBgSetting, viewContent, viewLineHorizontal, viewNurseContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
