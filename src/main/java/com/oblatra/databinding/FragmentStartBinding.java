/*
 * Binds the fragment_start layout, which has a RelativeLayout root. Its sixteen children include
 * two check or skip style buttons, a group of views named for a correction toast, three heart
 * images inside a LinearLayout, a level counter TextView, a ProgressBar in its own container, a
 * parent LinearLayout and one untyped View. Callers get an instance from inflate or bind, then
 * reach each view through its public final field instead of searching by id. bind resolves all
 * sixteen children before it constructs anything, so a binding either holds every view or is never
 * created.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class FragmentStartBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton CheckBtn;

  @NonNull
  public final AppCompatButton CorrectionToastBtn;

  @NonNull
  public final LinearLayout CorrectionToastContainer;

  @NonNull
  public final TextView CorrectionToastCorrectAnswerTV;

  @NonNull
  public final AppCompatImageView CorrectionToastIV;

  @NonNull
  public final TextView CorrectionToastTV;

  @NonNull
  public final LinearLayout StartParent;

  /**
   * Declared as a plain View, so only View methods such as visibility or alpha changes are
   * available without a cast.
   */
  @NonNull
  public final View darkLayer;

  /**
   * The three heart images are separate fields rather than a list, so code that updates them one
   * by one has to name each field.
   */
  @NonNull
  public final ImageView firstHeart;

  @NonNull
  public final LinearLayout hearts;

  @NonNull
  public final TextView levelCounter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final ImageView secondHeart;

  @NonNull
  public final AppCompatButton skipBtn;

  @NonNull
  public final ImageView thirdHeart;

  /**
   * Parameters follow the same order as the lookups in bind, which is ASCII order of the ids, with
   * capitalised names before lower-case ones. The constructor only stores the values and checks
   * nothing.
   */
  private FragmentStartBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton CheckBtn,
      @NonNull AppCompatButton CorrectionToastBtn,
      @NonNull LinearLayout CorrectionToastContainer,
      @NonNull TextView CorrectionToastCorrectAnswerTV,
      @NonNull AppCompatImageView CorrectionToastIV, @NonNull TextView CorrectionToastTV,
      @NonNull LinearLayout StartParent, @NonNull View darkLayer, @NonNull ImageView firstHeart,
      @NonNull LinearLayout hearts, @NonNull TextView levelCounter, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressBarContainer, @NonNull ImageView secondHeart,
      @NonNull AppCompatButton skipBtn, @NonNull ImageView thirdHeart) {
    this.rootView = rootView;
    this.CheckBtn = CheckBtn;
    this.CorrectionToastBtn = CorrectionToastBtn;
    this.CorrectionToastContainer = CorrectionToastContainer;
    this.CorrectionToastCorrectAnswerTV = CorrectionToastCorrectAnswerTV;
    this.CorrectionToastIV = CorrectionToastIV;
    this.CorrectionToastTV = CorrectionToastTV;
    this.StartParent = StartParent;
    this.darkLayer = darkLayer;
    this.firstHeart = firstHeart;
    this.hearts = hearts;
    this.levelCounter = levelCounter;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.secondHeart = secondHeart;
    this.skipBtn = skipBtn;
    this.thirdHeart = thirdHeart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a container; the caller has to add it to a
    // parent before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens solely through the addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    int id;
    // With sixteen lookups, the reported id is the first missing one in this sequence. For
    // example, if skipBtn and thirdHeart are both absent and the rest exist, id stops at skipBtn
    // and that name goes into the exception.
    missingId: {
      id = R.id.CheckBtn;
      // The generic lookup casts without checking, so a view of the wrong class under a typed id
      // fails with ClassCastException at this assignment, not with the missing-id exception.
      AppCompatButton CheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (CheckBtn == null) {
        break missingId;
      }

      id = R.id.CorrectionToastBtn;
      AppCompatButton CorrectionToastBtn = ViewBindings.findChildViewById(rootView, id);
      if (CorrectionToastBtn == null) {
        break missingId;
      }

      id = R.id.CorrectionToastContainer;
      LinearLayout CorrectionToastContainer = ViewBindings.findChildViewById(rootView, id);
      if (CorrectionToastContainer == null) {
        break missingId;
      }

      id = R.id.CorrectionToastCorrectAnswerTV;
      TextView CorrectionToastCorrectAnswerTV = ViewBindings.findChildViewById(rootView, id);
      if (CorrectionToastCorrectAnswerTV == null) {
        break missingId;
      }

      id = R.id.CorrectionToastIV;
      AppCompatImageView CorrectionToastIV = ViewBindings.findChildViewById(rootView, id);
      if (CorrectionToastIV == null) {
        break missingId;
      }

      id = R.id.CorrectionToastTV;
      TextView CorrectionToastTV = ViewBindings.findChildViewById(rootView, id);
      if (CorrectionToastTV == null) {
        break missingId;
      }

      id = R.id.StartParent;
      LinearLayout StartParent = ViewBindings.findChildViewById(rootView, id);
      if (StartParent == null) {
        break missingId;
      }

      id = R.id.darkLayer;
      // Because the variable is typed as View, this lookup accepts any element that carries the
      // darkLayer id, whatever its class.
      View darkLayer = ViewBindings.findChildViewById(rootView, id);
      if (darkLayer == null) {
        break missingId;
      }

      id = R.id.firstHeart;
      ImageView firstHeart = ViewBindings.findChildViewById(rootView, id);
      if (firstHeart == null) {
        break missingId;
      }

      id = R.id.hearts;
      LinearLayout hearts = ViewBindings.findChildViewById(rootView, id);
      if (hearts == null) {
        break missingId;
      }

      id = R.id.levelCounter;
      TextView levelCounter = ViewBindings.findChildViewById(rootView, id);
      if (levelCounter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.secondHeart;
      ImageView secondHeart = ViewBindings.findChildViewById(rootView, id);
      if (secondHeart == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      AppCompatButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.thirdHeart;
      ImageView thirdHeart = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeart == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new FragmentStartBinding((RelativeLayout) rootView, CheckBtn, CorrectionToastBtn,
          CorrectionToastContainer, CorrectionToastCorrectAnswerTV, CorrectionToastIV,
          CorrectionToastTV, StartParent, darkLayer, firstHeart, hearts, levelCounter, progressBar,
          progressBarContainer, secondHeart, skipBtn, thirdHeart);
    }
    // The failure is reported as a NullPointerException even though nothing was dereferenced. Its
    // message ends in a name such as "com.oblatra:id/skipBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
