/*
 * Inflates or wraps the dialog_main layout and exposes its LinearLayout root, a title and a text
 * view, and a positive and a negative button. Both inflate overloads inflate without attaching,
 * add the root to parent only on request, and pass it to bind. bind fetches the four children by
 * id in a fixed order and builds the binding only when every one is present, so each public field
 * is non-null once construction returns.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class DialogMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields keep the capitalised names of the layout ids, since each field is looked up
   * through the R.id constant of the same name in bind.
   */
  @NonNull
  public final TextView DialogMainText;

  @NonNull
  public final TextView DialogMainTitle;

  @NonNull
  public final AppCompatButton DialogNegativeButton;

  @NonNull
  public final AppCompatButton DialogPositiveButton;

  /**
   * Private, so bind is the only path to an instance and the non-null contract on every field
   * rests on its checks.
   */
  private DialogMainBinding(@NonNull LinearLayout rootView, @NonNull TextView DialogMainText,
      @NonNull TextView DialogMainTitle, @NonNull AppCompatButton DialogNegativeButton,
      @NonNull AppCompatButton DialogPositiveButton) {
    this.rootView = rootView;
    this.DialogMainText = DialogMainText;
    this.DialogMainTitle = DialogMainTitle;
    this.DialogNegativeButton = DialogNegativeButton;
    this.DialogPositiveButton = DialogPositiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the container without attaching
    // it, so the explicit addView below is the only attach and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run DialogMainText, DialogMainTitle, DialogNegativeButton, DialogPositiveButton; if
    // the text is found but the title is not, id holds R.id.DialogMainTitle at the break and the
    // exception names the title.
    missingId: {
      id = R.id.DialogMainText;
      TextView DialogMainText = ViewBindings.findChildViewById(rootView, id);
      if (DialogMainText == null) {
        break missingId;
      }

      id = R.id.DialogMainTitle;
      TextView DialogMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (DialogMainTitle == null) {
        break missingId;
      }

      id = R.id.DialogNegativeButton;
      AppCompatButton DialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (DialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.DialogPositiveButton;
      AppCompatButton DialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (DialogPositiveButton == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout, the type getRoot declares.
      return new DialogMainBinding((LinearLayout) rootView, DialogMainText, DialogMainTitle,
          DialogNegativeButton, DialogPositiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
