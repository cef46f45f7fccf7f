/*
 * Gives typed access to one level_item layout: a LinearLayout root that contains a TextView, an
 * AppCompatImageView and an inner LinearLayout. inflate builds the tree and hands it to bind. bind
 * finds the three children in order and either wraps them with the root or throws with the
 * resource name of the first absent id.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class LevelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LevelNameTV;

  @NonNull
  public final AppCompatImageView LockIC;

  @NonNull
  public final LinearLayout secondLinearLayout;

  private LevelItemBinding(@NonNull LinearLayout rootView, @NonNull TextView LevelNameTV,
      @NonNull AppCompatImageView LockIC, @NonNull LinearLayout secondLinearLayout) {
    this.rootView = rootView;
    this.LevelNameTV = LevelNameTV;
    this.LockIC = LockIC;
    this.secondLinearLayout = secondLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height cannot be resolved against a
    // container, so it relies on defaults when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.level_item, parent, false);
    // RecyclerView attaches item views itself, so a row built for one must come from this overload
    // with attachToParent false. Passing true would add it here first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelItemBinding bind(@NonNull View rootView) {
    int id;
    // The checked order is LevelNameTV, LockIC, secondLinearLayout. If LockIC is missing, the
    // exception names LockIC, and secondLinearLayout is never searched.
    missingId: {
      id = R.id.LevelNameTV;
      TextView LevelNameTV = ViewBindings.findChildViewById(rootView, id);
      if (LevelNameTV == null) {
        break missingId;
      }

      id = R.id.LockIC;
      AppCompatImageView LockIC = ViewBindings.findChildViewById(rootView, id);
      if (LockIC == null) {
        break missingId;
      }

      id = R.id.secondLinearLayout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a LinearLayout; any other root class
      // throws ClassCastException here.
      return new LevelItemBinding((LinearLayout) rootView, LevelNameTV, LockIC, secondLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
