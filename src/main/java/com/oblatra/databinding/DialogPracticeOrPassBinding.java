/*
 * Inflates or wraps the dialog_practice_or_pass layout and exposes its LinearLayout root and its
 * two buttons. inflate builds the tree detached, optionally adds it to parent, then calls bind,
 * which requires both buttons to be present before the private constructor runs and otherwise
 * throws naming the first missing id.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class DialogPracticeOrPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton DPOPpracticeBtn;

  @NonNull
  public final AppCompatButton DPOPstartBtn;

  /**
   * Private, so instances come only from bind after both lookups have found their buttons.
   */
  private DialogPracticeOrPassBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton DPOPpracticeBtn, @NonNull AppCompatButton DPOPstartBtn) {
    this.rootView = rootView;
    this.DPOPpracticeBtn = DPOPpracticeBtn;
    this.DPOPstartBtn = DPOPstartBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPracticeOrPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPracticeOrPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested; the separate addView below then needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_practice_or_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPracticeOrPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // DPOPpracticeBtn is checked before DPOPstartBtn; if both are missing the exception names only
    // DPOPpracticeBtn because the block is left at the first failure.
    missingId: {
      id = R.id.DPOPpracticeBtn;
      AppCompatButton DPOPpracticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (DPOPpracticeBtn == null) {
        break missingId;
      }

      id = R.id.DPOPstartBtn;
      AppCompatButton DPOPstartBtn = ViewBindings.findChildViewById(rootView, id);
      if (DPOPstartBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout, matching getRoot's return
      // type.
      return new DialogPracticeOrPassBinding((LinearLayout) rootView, DPOPpracticeBtn, DPOPstartBtn);
    }
    // getResourceName turns the id held at the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
