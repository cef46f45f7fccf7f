/*
 * Binds the form_listen_and_write layout, rooted at a ScrollView, to a RelativeLayout and an
 * AppCompatEditText. inflate builds the tree, and bind finds both children by id and constructs
 * the binding. A missing child raises a NullPointerException that names it.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class FormListenAndWriteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout BtnListenNwrite;

  @NonNull
  public final AppCompatEditText EditTextAnswerListen;

  private FormListenAndWriteBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout BtnListenNwrite,
      @NonNull AppCompatEditText EditTextAnswerListen) {
    this.rootView = rootView;
    this.BtnListenNwrite = BtnListenNwrite;
    this.EditTextAnswerListen = EditTextAnswerListen;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormListenAndWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormListenAndWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // still returning the ScrollView for bind. addView then attaches it only when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.form_listen_and_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormListenAndWriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // BtnListenNwrite is checked first, so if both children are absent the message names it.
      id = R.id.BtnListenNwrite;
      RelativeLayout BtnListenNwrite = ViewBindings.findChildViewById(rootView, id);
      if (BtnListenNwrite == null) {
        break missingId;
      }

      id = R.id.EditTextAnswerListen;
      AppCompatEditText EditTextAnswerListen = ViewBindings.findChildViewById(rootView, id);
      if (EditTextAnswerListen == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException.
      return new FormListenAndWriteBinding((ScrollView) rootView, BtnListenNwrite,
          EditTextAnswerListen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
