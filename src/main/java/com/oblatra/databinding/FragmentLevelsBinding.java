/*
 * Gives typed access to the views of the levels layout: a LinearLayout root, a RecyclerView and an
 * AppCompatImageButton. Both inflate overloads build the view tree from fragment_levels and pass
 * it to bind. bind looks up each required child by id and returns a binding that wraps them, or
 * throws with the name of the first id it could not find.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class FragmentLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView LevelsRecyclerView;

  @NonNull
  public final AppCompatImageButton backButton;

  private FragmentLevelsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView LevelsRecyclerView, @NonNull AppCompatImageButton backButton) {
    this.rootView = rootView;
    this.LevelsRecyclerView = LevelsRecyclerView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can take layout params from
    // it without attaching the view. The next line attaches the view only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first missing
    // view. If both views are absent, only LevelsRecyclerView is reported.
    missingId: {
      id = R.id.LevelsRecyclerView;
      RecyclerView LevelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (LevelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      return new FragmentLevelsBinding((LinearLayout) rootView, LevelsRecyclerView, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
