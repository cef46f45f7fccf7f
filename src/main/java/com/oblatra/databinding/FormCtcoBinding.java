/*
 * Binds the form_ctco layout, rooted at a LinearLayout, to a question TextView, three CardViews
 * and three TextViews kept as final fields. inflate builds the tree and calls bind. bind resolves
 * the seven children by id in a fixed order and passes them to the private constructor. The first
 * child that cannot be found ends binding with a NullPointerException carrying its resource name.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class FormCtcoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CTCOQuestionTV;

  @NonNull
  public final CardView ctcoOption1;

  @NonNull
  public final CardView ctcoOption2;

  @NonNull
  public final CardView ctcoOption3;

  @NonNull
  public final TextView ctcoOptionTV1;

  @NonNull
  public final TextView ctcoOptionTV2;

  @NonNull
  public final TextView ctcoOptionTV3;

  /**
   * CardView and TextView parameters come in runs of three of the same type, so a swap within a
   * run compiles unnoticed; keep this order identical to the one bind uses.
   */
  private FormCtcoBinding(@NonNull LinearLayout rootView, @NonNull TextView CTCOQuestionTV,
      @NonNull CardView ctcoOption1, @NonNull CardView ctcoOption2, @NonNull CardView ctcoOption3,
      @NonNull TextView ctcoOptionTV1, @NonNull TextView ctcoOptionTV2,
      @NonNull TextView ctcoOptionTV3) {
    this.rootView = rootView;
    this.CTCOQuestionTV = CTCOQuestionTV;
    this.ctcoOption1 = ctcoOption1;
    this.ctcoOption2 = ctcoOption2;
    this.ctcoOption3 = ctcoOption3;
    this.ctcoOptionTV1 = ctcoOptionTV1;
    this.ctcoOptionTV2 = ctcoOptionTV2;
    this.ctcoOptionTV3 = ctcoOptionTV3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormCtcoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and stays detached until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormCtcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_ctco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormCtcoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.CTCOQuestionTV;
      TextView CTCOQuestionTV = ViewBindings.findChildViewById(rootView, id);
      if (CTCOQuestionTV == null) {
        break missingId;
      }

      // All three cards are checked before any of the TextViews that follow them, so if
      // ctcoOption3 and ctcoOptionTV1 are both absent the error names ctcoOption3.
      id = R.id.ctcoOption1;
      CardView ctcoOption1 = ViewBindings.findChildViewById(rootView, id);
      if (ctcoOption1 == null) {
        break missingId;
      }

      id = R.id.ctcoOption2;
      CardView ctcoOption2 = ViewBindings.findChildViewById(rootView, id);
      if (ctcoOption2 == null) {
        break missingId;
      }

      id = R.id.ctcoOption3;
      CardView ctcoOption3 = ViewBindings.findChildViewById(rootView, id);
      if (ctcoOption3 == null) {
        break missingId;
      }

      id = R.id.ctcoOptionTV1;
      TextView ctcoOptionTV1 = ViewBindings.findChildViewById(rootView, id);
      if (ctcoOptionTV1 == null) {
        break missingId;
      }

      id = R.id.ctcoOptionTV2;
      TextView ctcoOptionTV2 = ViewBindings.findChildViewById(rootView, id);
      if (ctcoOptionTV2 == null) {
        break missingId;
      }

      id = R.id.ctcoOptionTV3;
      TextView ctcoOptionTV3 = ViewBindings.findChildViewById(rootView, id);
      if (ctcoOptionTV3 == null) {
        break missingId;
      }

      // The root handed to bind must be a LinearLayout; a View of another class fails this cast
      // with ClassCastException.
      return new FormCtcoBinding((LinearLayout) rootView, CTCOQuestionTV, ctcoOption1, ctcoOption2,
          ctcoOption3, ctcoOptionTV1, ctcoOptionTV2, ctcoOptionTV3);
    }
    // getResourceName turns the last id assigned into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
