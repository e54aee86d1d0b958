/*
 * Binds the fragment_setting_language layout, whose root is a ConstraintLayout, to thirteen final
 * view references: ImageView and TextView controls named for English and Vietnamese, confirm and
 * cancel buttons, a back control and four generically named views. inflate builds the view tree
 * and bind collects each child by ID in declaration order, stopping at the first missing one with
 * a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.rennelor.R;

public final class FragmentSettingLanguageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, held privately and returned by getRoot; all public fields are
   * views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackSosCase;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnEnglish;

  @NonNull
  public final TextView btnVietnamese;

  @NonNull
  public final ImageView iconCheckEnglish;

  @NonNull
  public final ImageView iconCheckVietnamese;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textEnglish;

  @NonNull
  public final TextView textVietNam;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  /**
   * Reachable only from bind, which supplies the root and all thirteen views after confirming none
   * is null.
   */
  private FragmentSettingLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackSosCase, @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull TextView btnEnglish, @NonNull TextView btnVietnamese,
      @NonNull ImageView iconCheckEnglish, @NonNull ImageView iconCheckVietnamese,
      @NonNull ImageView imageView11, @NonNull ImageView imageView2, @NonNull TextView textEnglish,
      @NonNull TextView textVietNam, @NonNull TextView textView6, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.btnBackSosCase = btnBackSosCase;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnEnglish = btnEnglish;
    this.btnVietnamese = btnVietnamese;
    this.iconCheckEnglish = iconCheckEnglish;
    this.iconCheckVietnamese = iconCheckVietnamese;
    this.imageView11 = imageView11;
    this.imageView2 = imageView2;
    this.textEnglish = textEnglish;
    this.textVietNam = textVietNam;
    this.textView6 = textView6;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build suitable LayoutParams; false keeps the result the layout
    // root so bind can cast it, with attaching left to the branch below.
    View root = inflater.inflate(R.layout.fragment_setting_language, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers asking to attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingLanguageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and the first null breaks out of this block; for example,
    // with btnEnglish and textVietNam both absent, id still holds R.id.btnEnglish when the block
    // exits and only btnEnglish is reported.
    missingId: {
      id = R.id.btnBackSosCase;
      // findChildViewById returns null for an absent ID; a present view of a class other than
      // ImageView throws ClassCastException at this assignment.
      ImageView btnBackSosCase = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSosCase == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnEnglish;
      TextView btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btnVietnamese;
      TextView btnVietnamese = ViewBindings.findChildViewById(rootView, id);
      if (btnVietnamese == null) {
        break missingId;
      }

      id = R.id.iconCheckEnglish;
      ImageView iconCheckEnglish = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckEnglish == null) {
        break missingId;
      }

      id = R.id.iconCheckVietnamese;
      ImageView iconCheckVietnamese = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckVietnamese == null) {
        break missingId;
      }

      id = R.id.imageView11;
      // imageView11 and imageView2 are as mandatory as the named controls; a layout without either
      // makes bind throw.
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textEnglish;
      TextView textEnglish = ViewBindings.findChildViewById(rootView, id);
      if (textEnglish == null) {
        break missingId;
      }

      id = R.id.textVietNam;
      TextView textVietNam = ViewBindings.findChildViewById(rootView, id);
      if (textVietNam == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups found a view; the cast of rootView to ConstraintLayout
      // throws if bind was given another kind of root.
      return new FragmentSettingLanguageBinding((ConstraintLayout) rootView, btnBackSosCase,
          btnCancel, btnConfirm, btnEnglish, btnVietnamese, iconCheckEnglish, iconCheckVietnamese,
          imageView11, imageView2, textEnglish, textVietNam, textView6, textView8);
    }
    // id still holds the ID whose lookup failed, and getResourceName expands it to the
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
