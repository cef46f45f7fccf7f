/*
 * Binds the form_translate_with_options layout, rooted at a LinearLayout, to six TextViews: two
 * texts followed by four numbered TranslateWoption views, all in final fields. Both inflate
 * overloads feed the inflated root to bind. bind resolves the six views by id in field order and
 * passes them to the private constructor. Binding never returns partially: the first absent view
 * ends it with a NullPointerException naming that view's resource.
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

public final class FormTranslateWithOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView QuestionDetailsTWO;

  @NonNull
  public final TextView QuestionTranslateWoptions;

  @NonNull
  public final TextView TranslateWoption1;

  @NonNull
  public final TextView TranslateWoption2;

  @NonNull
  public final TextView TranslateWoption3;

  @NonNull
  public final TextView TranslateWoption4;

  /**
   * All six views share one type, so the compiler cannot catch a misordered argument; swapping
   * TranslateWoption2 and TranslateWoption3 here would silently swap those fields.
   */
  private FormTranslateWithOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView QuestionDetailsTWO, @NonNull TextView QuestionTranslateWoptions,
      @NonNull TextView TranslateWoption1, @NonNull TextView TranslateWoption2,
      @NonNull TextView TranslateWoption3, @NonNull TextView TranslateWoption4) {
    this.rootView = rootView;
    this.QuestionDetailsTWO = QuestionDetailsTWO;
    this.QuestionTranslateWoptions = QuestionTranslateWoptions;
    this.TranslateWoption1 = TranslateWoption1;
    this.TranslateWoption2 = TranslateWoption2;
    this.TranslateWoption3 = TranslateWoption3;
    this.TranslateWoption4 = TranslateWoption4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTranslateWithOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormTranslateWithOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent yet return the root itself. Attaching happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.form_translate_with_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTranslateWithOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.QuestionDetailsTWO;
      TextView QuestionDetailsTWO = ViewBindings.findChildViewById(rootView, id);
      if (QuestionDetailsTWO == null) {
        break missingId;
      }

      id = R.id.QuestionTranslateWoptions;
      TextView QuestionTranslateWoptions = ViewBindings.findChildViewById(rootView, id);
      if (QuestionTranslateWoptions == null) {
        break missingId;
      }

      // The numbered views are checked from 1 to 4; with TranslateWoption1 and TranslateWoption2
      // present and both 3 and 4 absent, the message names TranslateWoption3.
      id = R.id.TranslateWoption1;
      TextView TranslateWoption1 = ViewBindings.findChildViewById(rootView, id);
      if (TranslateWoption1 == null) {
        break missingId;
      }

      id = R.id.TranslateWoption2;
      TextView TranslateWoption2 = ViewBindings.findChildViewById(rootView, id);
      if (TranslateWoption2 == null) {
        break missingId;
      }

      id = R.id.TranslateWoption3;
      TextView TranslateWoption3 = ViewBindings.findChildViewById(rootView, id);
      if (TranslateWoption3 == null) {
        break missingId;
      }

      id = R.id.TranslateWoption4;
      TextView TranslateWoption4 = ViewBindings.findChildViewById(rootView, id);
      if (TranslateWoption4 == null) {
        break missingId;
      }

      return new FormTranslateWithOptionsBinding((LinearLayout) rootView, QuestionDetailsTWO,
          QuestionTranslateWoptions, TranslateWoption1, TranslateWoption2, TranslateWoption3,
          TranslateWoption4);
    }
    // The id kept from the failed lookup becomes the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
