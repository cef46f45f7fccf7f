/*
 * Binds the form_translate layout, rooted at a LinearLayout, to an AppCompatEditText and a
 * question TextView. inflate creates the tree and delegates to bind. bind looks both views up by
 * id and builds the binding, or throws a NullPointerException naming the first view it cannot
 * find.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class FormTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText EditTextAnswerTranslate;

  @NonNull
  public final TextView QuestionTranslate;

  /**
   * The two parameters have different types, so a swapped call would not compile.
   */
  private FormTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText EditTextAnswerTranslate, @NonNull TextView QuestionTranslate) {
    this.rootView = rootView;
    this.EditTextAnswerTranslate = EditTextAnswerTranslate;
    this.QuestionTranslate = QuestionTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The edit text is resolved before the question text, so when both are missing the message
      // names EditTextAnswerTranslate.
      id = R.id.EditTextAnswerTranslate;
      AppCompatEditText EditTextAnswerTranslate = ViewBindings.findChildViewById(rootView, id);
      if (EditTextAnswerTranslate == null) {
        break missingId;
      }

      id = R.id.QuestionTranslate;
      TextView QuestionTranslate = ViewBindings.findChildViewById(rootView, id);
      if (QuestionTranslate == null) {
        break missingId;
      }

      return new FormTranslateBinding((LinearLayout) rootView, EditTextAnswerTranslate,
          QuestionTranslate);
    }
    // Reached only after a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
