/*
 * Wraps the main layout in typed final fields. Its root is a RelativeLayout that holds four
 * CardViews and a nested RelativeLayout. The inflate overloads create the tree from fragment_main
 * and pass it to bind. bind resolves the five children in a fixed order and builds the binding
 * only once all of them are found; otherwise it throws with the resource name of the first id that
 * failed.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnLevels;

  @NonNull
  public final CardView btnPractice;

  @NonNull
  public final CardView btnSettings;

  @NonNull
  public final CardView btnStart;

  @NonNull
  public final RelativeLayout centerLogoApp;

  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnLevels,
      @NonNull CardView btnPractice, @NonNull CardView btnSettings, @NonNull CardView btnStart,
      @NonNull RelativeLayout centerLogoApp) {
    this.rootView = rootView;
    this.btnLevels = btnLevels;
    this.btnPractice = btnPractice;
    this.btnSettings = btnSettings;
    this.btnStart = btnStart;
    this.centerLogoApp = centerLogoApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The addView call below does that, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnLevels, btnPractice, btnSettings, btnStart, centerLogoApp. If
    // btnPractice and btnStart are both absent, the exception names btnPractice, because the block
    // is left at the first null.
    missingId: {
      id = R.id.btnLevels;
      CardView btnLevels = ViewBindings.findChildViewById(rootView, id);
      if (btnLevels == null) {
        break missingId;
      }

      id = R.id.btnPractice;
      CardView btnPractice = ViewBindings.findChildViewById(rootView, id);
      if (btnPractice == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      CardView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnStart;
      CardView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.centerLogoApp;
      RelativeLayout centerLogoApp = ViewBindings.findChildViewById(rootView, id);
      if (centerLogoApp == null) {
        break missingId;
      }

      // The cast assumes bind was given the RelativeLayout root of fragment_main. Any other root
      // type throws ClassCastException here, even after all five children were found.
      return new FragmentMainBinding((RelativeLayout) rootView, btnLevels, btnPractice, btnSettings,
          btnStart, centerLogoApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
