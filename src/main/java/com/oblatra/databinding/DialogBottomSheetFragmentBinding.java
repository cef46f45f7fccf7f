/*
 * Inflates or wraps the bottom-sheet dialog layout and exposes its LinearLayout root, seven
 * buttons and one switch as typed, non-null fields. inflate builds the view tree and hands it to
 * bind, which must find all eight children by id before the private constructor runs. A layout
 * missing any of them makes bind throw with the resource name of the first one missing in lookup
 * order, so callers either get a complete binding or an exception and never a partly filled one.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class DialogBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton closeDialogBtn;

  @NonNull
  public final AppCompatButton contactUs;

  /**
   * The only child typed as a SwitchCompat rather than an AppCompatButton; if the layout declares
   * a different widget type under this id, the assignment from findChildViewById fails with a
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final SwitchCompat notificationsSwitch;

  @NonNull
  public final AppCompatButton ourApps;

  @NonNull
  public final AppCompatButton privacyPolicy;

  @NonNull
  public final AppCompatButton rateApp;

  @NonNull
  public final AppCompatButton shareApp;

  @NonNull
  public final AppCompatButton website;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private DialogBottomSheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton closeDialogBtn, @NonNull AppCompatButton contactUs,
      @NonNull SwitchCompat notificationsSwitch, @NonNull AppCompatButton ourApps,
      @NonNull AppCompatButton privacyPolicy, @NonNull AppCompatButton rateApp,
      @NonNull AppCompatButton shareApp, @NonNull AppCompatButton website) {
    this.rootView = rootView;
    this.closeDialogBtn = closeDialogBtn;
    this.contactUs = contactUs;
    this.notificationsSwitch = notificationsSwitch;
    this.ourApps = ourApps;
    this.privacyPolicy = privacyPolicy;
    this.rateApp = rateApp;
    this.shareApp = shareApp;
    this.website = website;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout
    // sizing attributes on the layout's root may be ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and only added to parent when attachToParent is true; that
    // branch calls parent.addView directly, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go closeDialogBtn, contactUs, notificationsSwitch, ourApps, privacyPolicy, rateApp,
    // shareApp, website; for example, if only rateApp were absent, the first five succeed, id
    // holds R.id.rateApp at the break, and the exception names rateApp even though shareApp and
    // website are never checked.
    missingId: {
      id = R.id.closeDialogBtn;
      AppCompatButton closeDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogBtn == null) {
        break missingId;
      }

      id = R.id.contactUs;
      AppCompatButton contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.notificationsSwitch;
      SwitchCompat notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.ourApps;
      AppCompatButton ourApps = ViewBindings.findChildViewById(rootView, id);
      if (ourApps == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      AppCompatButton privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rateApp;
      AppCompatButton rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.shareApp;
      AppCompatButton shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.website;
      AppCompatButton website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order
      // above; the cast requires the layout's root to be a LinearLayout.
      return new DialogBottomSheetFragmentBinding((LinearLayout) rootView, closeDialogBtn, contactUs,
          notificationsSwitch, ourApps, privacyPolicy, rateApp, shareApp, website);
    }
    // getResourceName converts the numeric id held at the break into its full resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
