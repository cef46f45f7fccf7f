/*
 * Inflates or wraps the correction_item layout and exposes its LinearLayout root, two plain View
 * dividers and a TextView. The no-parent inflate delegates to the three-argument one, which
 * inflates without attaching, optionally adds the root to parent, then calls bind. bind resolves
 * the three children by id in a fixed order and only builds the binding when all are found,
 * otherwise it throws naming the first gap.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class CorrectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerColored;

  @NonNull
  public final TextView summaryQuestionType;

  /**
   * Private, so bind is the only way an instance is built, which keeps all three child fields
   * non-null.
   */
  private CorrectionItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull View dividerColored, @NonNull TextView summaryQuestionType) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerColored = dividerColored;
    this.summaryQuestionType = summaryQuestionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorrectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorrectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested, so bind sees the same view
    // tree either way and addView is the one place the root joins parent.
    View root = inflater.inflate(R.layout.correction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorrectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run divider, dividerColored, summaryQuestionType; for example, if divider exists
    // but dividerColored does not, id still holds R.id.dividerColored at the break, so the message
    // names that view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerColored;
      View dividerColored = ViewBindings.findChildViewById(rootView, id);
      if (dividerColored == null) {
        break missingId;
      }

      id = R.id.summaryQuestionType;
      TextView summaryQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (summaryQuestionType == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout, matching the type getRoot
      // returns.
      return new CorrectionItemBinding((LinearLayout) rootView, divider, dividerColored,
          summaryQuestionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
