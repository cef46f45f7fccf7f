/*
 * Binds the steps layout, a LinearLayout root holding fifteen ImageViews with ids ques0 to ques14,
 * to typed fields. Both inflate overloads inflate the layout, optionally add it to a parent, and
 * then call bind. bind finds each image by id and builds the binding only when all fifteen are
 * present. Otherwise it throws with the first missing id's name. The root is exposed twice,
 * through getRoot and through the steps field. Lookups, fields and constructor parameters all
 * follow string order (ques0, ques1, ques10…ques14, ques2…ques9), not numeric order.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class StepsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the concrete layout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ques0;

  @NonNull
  public final ImageView ques1;

  @NonNull
  public final ImageView ques10;

  @NonNull
  public final ImageView ques11;

  @NonNull
  public final ImageView ques12;

  @NonNull
  public final ImageView ques13;

  @NonNull
  public final ImageView ques14;

  @NonNull
  public final ImageView ques2;

  @NonNull
  public final ImageView ques3;

  @NonNull
  public final ImageView ques4;

  @NonNull
  public final ImageView ques5;

  @NonNull
  public final ImageView ques6;

  @NonNull
  public final ImageView ques7;

  @NonNull
  public final ImageView ques8;

  @NonNull
  public final ImageView ques9;

  /**
   * The same object as rootView: bind passes the cast root for both arguments, so steps and
   * getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout steps;

  /**
   * Parameters are positional and all but the last two share the ImageView type. Swapping two in
   * this list or in the call in bind would still compile but bind the wrong images, so this list,
   * the fields and that call must stay in the same order.
   */
  private StepsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ques0,
      @NonNull ImageView ques1, @NonNull ImageView ques10, @NonNull ImageView ques11,
      @NonNull ImageView ques12, @NonNull ImageView ques13, @NonNull ImageView ques14,
      @NonNull ImageView ques2, @NonNull ImageView ques3, @NonNull ImageView ques4,
      @NonNull ImageView ques5, @NonNull ImageView ques6, @NonNull ImageView ques7,
      @NonNull ImageView ques8, @NonNull ImageView ques9, @NonNull LinearLayout steps) {
    this.rootView = rootView;
    this.ques0 = ques0;
    this.ques1 = ques1;
    this.ques10 = ques10;
    this.ques11 = ques11;
    this.ques12 = ques12;
    this.ques13 = ques13;
    this.ques14 = ques14;
    this.ques2 = ques2;
    this.ques3 = ques3;
    this.ques4 = ques4;
    this.ques5 = ques5;
    this.ques6 = ques6;
    this.ques7 = ques7;
    this.ques8 = ques8;
    this.ques9 = ques9;
    this.steps = steps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is created without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so root is the inflated LinearLayout itself. With attach true,
    // inflate would return the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.steps, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left on the failing view, so the error
    // message after the block names it.
    missingId: {
      id = R.id.ques0;
      ImageView ques0 = ViewBindings.findChildViewById(rootView, id);
      if (ques0 == null) {
        break missingId;
      }

      id = R.id.ques1;
      ImageView ques1 = ViewBindings.findChildViewById(rootView, id);
      if (ques1 == null) {
        break missingId;
      }

      // ques10 is looked up before ques2. If both are missing, the exception names ques10.
      id = R.id.ques10;
      ImageView ques10 = ViewBindings.findChildViewById(rootView, id);
      if (ques10 == null) {
        break missingId;
      }

      id = R.id.ques11;
      ImageView ques11 = ViewBindings.findChildViewById(rootView, id);
      if (ques11 == null) {
        break missingId;
      }

      id = R.id.ques12;
      ImageView ques12 = ViewBindings.findChildViewById(rootView, id);
      if (ques12 == null) {
        break missingId;
      }

      id = R.id.ques13;
      ImageView ques13 = ViewBindings.findChildViewById(rootView, id);
      if (ques13 == null) {
        break missingId;
      }

      id = R.id.ques14;
      ImageView ques14 = ViewBindings.findChildViewById(rootView, id);
      if (ques14 == null) {
        break missingId;
      }

      id = R.id.ques2;
      ImageView ques2 = ViewBindings.findChildViewById(rootView, id);
      if (ques2 == null) {
        break missingId;
      }

      id = R.id.ques3;
      ImageView ques3 = ViewBindings.findChildViewById(rootView, id);
      if (ques3 == null) {
        break missingId;
      }

      id = R.id.ques4;
      ImageView ques4 = ViewBindings.findChildViewById(rootView, id);
      if (ques4 == null) {
        break missingId;
      }

      id = R.id.ques5;
      ImageView ques5 = ViewBindings.findChildViewById(rootView, id);
      if (ques5 == null) {
        break missingId;
      }

      id = R.id.ques6;
      ImageView ques6 = ViewBindings.findChildViewById(rootView, id);
      if (ques6 == null) {
        break missingId;
      }

      id = R.id.ques7;
      ImageView ques7 = ViewBindings.findChildViewById(rootView, id);
      if (ques7 == null) {
        break missingId;
      }

      id = R.id.ques8;
      ImageView ques8 = ViewBindings.findChildViewById(rootView, id);
      if (ques8 == null) {
        break missingId;
      }

      id = R.id.ques9;
      ImageView ques9 = ViewBindings.findChildViewById(rootView, id);
      if (ques9 == null) {
        break missingId;
      }

      // No lookup is done because steps is the root itself. This cast and the next one throw
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout steps = (LinearLayout) rootView;

      return new StepsBinding((LinearLayout) rootView, ques0, ques1, ques10, ques11, ques12, ques13,
          ques14, ques2, ques3, ques4, ques5, ques6, ques7, ques8, ques9, steps);
    }
    // Converts the numeric id to its full resource name, for example ending in id/ques7, for the
    // message. A missing child becomes a NullPointerException rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
