/*
 * Binds a layout whose CardView root holds a single LinearLayout with id admob_ad_container. bind
 * needs only that one child. When it is absent, the exception always names admob_ad_container,
 * because no other id is tried.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class NativeAdContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout admobAdContainer;

  private NativeAdContainerBinding(@NonNull CardView rootView,
      @NonNull LinearLayout admobAdContainer) {
    this.rootView = rootView;
    this.admobAdContainer = admobAdContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no container-derived layout params; the caller adds it wherever
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false here lets the inflater size the CardView against parent. Attaching
    // is left to addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.admob_ad_container;
      LinearLayout admobAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobAdContainer == null) {
        break missingId;
      }

      // The cast needs the bound view to be the CardView root of this layout; a different root
      // class throws ClassCastException.
      return new NativeAdContainerBinding((CardView) rootView, admobAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
