/*
 * Binds the form_completing layout, rooted at a LinearLayout, to one question TextView and four
 * option TextViews held in final fields. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id and hands them all to the private constructor. If any
 * of the five views is absent, bind throws a NullPointerException naming that view's resource
 * instead of returning a partial binding.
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

public final class FormCompletingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CompQuestionSrc;

  @NonNull
  public final TextView compOption1;

  @NonNull
  public final TextView compOption2;

  @NonNull
  public final TextView compOption3;

  @NonNull
  public final TextView compOption4;

  /**
   * Every parameter after the root is a TextView, so swapping two arguments still compiles but
   * puts the wrong view in a field; the order must match the final call in bind.
   */
  private FormCompletingBinding(@NonNull LinearLayout rootView, @NonNull TextView CompQuestionSrc,
      @NonNull TextView compOption1, @NonNull TextView compOption2, @NonNull TextView compOption3,
      @NonNull TextView compOption4) {
    this.rootView = rootView;
    this.CompQuestionSrc = CompQuestionSrc;
    this.compOption1 = compOption1;
    this.compOption2 = compOption2;
    this.compOption3 = compOption3;
    this.compOption4 = compOption4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormCompletingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormCompletingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params suited to it. With
    // attachToRoot false the call returns the layout's own root, which bind needs, and attaching
    // is left to addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.form_completing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormCompletingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With compOption2 and compOption4 both absent, the lookups stop at compOption2 and the
      // message names it.
      id = R.id.CompQuestionSrc;
      TextView CompQuestionSrc = ViewBindings.findChildViewById(rootView, id);
      if (CompQuestionSrc == null) {
        break missingId;
      }

      id = R.id.compOption1;
      TextView compOption1 = ViewBindings.findChildViewById(rootView, id);
      if (compOption1 == null) {
        break missingId;
      }

      id = R.id.compOption2;
      TextView compOption2 = ViewBindings.findChildViewById(rootView, id);
      if (compOption2 == null) {
        break missingId;
      }

      id = R.id.compOption3;
      TextView compOption3 = ViewBindings.findChildViewById(rootView, id);
      if (compOption3 == null) {
        break missingId;
      }

      id = R.id.compOption4;
      TextView compOption4 = ViewBindings.findChildViewById(rootView, id);
      if (compOption4 == null) {
        break missingId;
      }

      return new FormCompletingBinding((LinearLayout) rootView, CompQuestionSrc, compOption1,
          compOption2, compOption3, compOption4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
