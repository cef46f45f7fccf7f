/*
 * Binds a level_stars layout whose LinearLayout root holds three AppCompatImageViews. bind finds
 * FirstStar, SecondStar and ThirdStar among the root's descendants. It then builds the binding
 * with the root supplied twice, as rootView and as stars, so both fields point to the same object.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class LevelStarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView FirstStar;

  @NonNull
  public final AppCompatImageView SecondStar;

  @NonNull
  public final AppCompatImageView ThirdStar;

  /**
   * Same object as rootView after bind. Changes made through stars, such as hiding it, affect the
   * whole tree that getRoot returns.
   */
  @NonNull
  public final LinearLayout stars;

  private LevelStarsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView FirstStar,
      @NonNull AppCompatImageView SecondStar, @NonNull AppCompatImageView ThirdStar,
      @NonNull LinearLayout stars) {
    this.rootView = rootView;
    this.FirstStar = FirstStar;
    this.SecondStar = SecondStar;
    this.ThirdStar = ThirdStar;
    this.stars = stars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached solely by the addView call that
    // follows when attachToParent is true.
    View root = inflater.inflate(R.layout.level_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelStarsBinding bind(@NonNull View rootView) {
    int id;
    // The stars are checked as FirstStar, SecondStar, ThirdStar. With SecondStar and ThirdStar
    // both absent, the exception names SecondStar.
    missingId: {
      id = R.id.FirstStar;
      AppCompatImageView FirstStar = ViewBindings.findChildViewById(rootView, id);
      if (FirstStar == null) {
        break missingId;
      }

      id = R.id.SecondStar;
      AppCompatImageView SecondStar = ViewBindings.findChildViewById(rootView, id);
      if (SecondStar == null) {
        break missingId;
      }

      id = R.id.ThirdStar;
      AppCompatImageView ThirdStar = ViewBindings.findChildViewById(rootView, id);
      if (ThirdStar == null) {
        break missingId;
      }

      // The "stars" layout is the root view itself
      LinearLayout stars = (LinearLayout) rootView;

      // The root could not be found by id, because findChildViewById searches only the descendants
      // of the view it is given. Both this cast and the one above throw ClassCastException if
      // rootView is not a LinearLayout.
      return new LevelStarsBinding((LinearLayout) rootView, FirstStar, SecondStar, ThirdStar,
          stars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
