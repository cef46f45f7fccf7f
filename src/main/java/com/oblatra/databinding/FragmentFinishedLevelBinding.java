/*
 * Binds the fragment_finished_level layout, rooted at a RelativeLayout, to 26 child views held in
 * final fields: AppCompatImageViews, TextViews, CardViews, LinearLayouts and one RelativeLayout.
 * inflate builds the tree and passes the root to bind. bind looks every child up by id and
 * forwards them, in one fixed order, to the private constructor. Twenty-two of the children are
 * required, and the first one not found ends binding with a NullPointerException naming its
 * resource. The other four are looked up without a check and may be stored as null, so only those
 * fields carry @Nullable.
 */
package com.oblatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatra.R;

public final class FragmentFinishedLevelBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView FirstStar;

  @NonNull
  public final AppCompatImageView SecondStar;

  @NonNull
  public final AppCompatImageView ThirdStar;

  @NonNull
  public final TextView answeredQuestions;

  /**
   * May hold null, because bind stores whatever its unchecked lookup returned; code using this
   * field, correctAnswersNumber, correctIncorrectNumbers or incorrectAnswersNumber must test for
   * null first.
   */
  @Nullable
  public final CardView answeredQuestionsNumber;

  @NonNull
  public final CardView btnLevels;

  @NonNull
  public final CardView btnNextLevel;

  @NonNull
  public final CardView btnPracticeLevel;

  @NonNull
  public final CardView btnReplay;

  @NonNull
  public final RelativeLayout cardViewLayout;

  @NonNull
  public final TextView correctAnswered;

  @Nullable
  public final CardView correctAnswersNumber;

  @Nullable
  public final LinearLayout correctIncorrectNumbers;

  @NonNull
  public final TextView incorrectAnswers;

  @Nullable
  public final CardView incorrectAnswersNumber;

  @NonNull
  public final CardView levelNameCardNotPassed;

  @NonNull
  public final TextView levelNameCardNumber;

  @NonNull
  public final CardView levelNameCardPassed;

  @NonNull
  public final CardView levelNameCardPractice;

  @NonNull
  public final TextView levelNumberPassed;

  @NonNull
  public final LinearLayout practiceCardViewLayout;

  @NonNull
  public final CardView practiceStartLevel;

  @NonNull
  public final LinearLayout stars;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final AppCompatImageView upperBar;

  /**
   * Filled from the id upperBar_2, so a missing view is reported under that resource name rather
   * than upperBar2.
   */
  @NonNull
  public final AppCompatImageView upperBar2;

  /**
   * The constructor takes twenty-seven positional parameters, with long runs of CardView and
   * TextView, so a misplaced argument of the same type still compiles. Adding or removing a view
   * means editing the fields, this signature, bind's lookups and its final call together.
   */
  private FragmentFinishedLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView FirstStar, @NonNull AppCompatImageView SecondStar,
      @NonNull AppCompatImageView ThirdStar, @NonNull TextView answeredQuestions,
      @Nullable CardView answeredQuestionsNumber, @NonNull CardView btnLevels,
      @NonNull CardView btnNextLevel, @NonNull CardView btnPracticeLevel,
      @NonNull CardView btnReplay, @NonNull RelativeLayout cardViewLayout,
      @NonNull TextView correctAnswered, @Nullable CardView correctAnswersNumber,
      @Nullable LinearLayout correctIncorrectNumbers, @NonNull TextView incorrectAnswers,
      @Nullable CardView incorrectAnswersNumber, @NonNull CardView levelNameCardNotPassed,
      @NonNull TextView levelNameCardNumber, @NonNull CardView levelNameCardPassed,
      @NonNull CardView levelNameCardPractice, @NonNull TextView levelNumberPassed,
      @NonNull LinearLayout practiceCardViewLayout, @NonNull CardView practiceStartLevel,
      @NonNull LinearLayout stars, @NonNull LinearLayout summaryLayout,
      @NonNull AppCompatImageView upperBar, @NonNull AppCompatImageView upperBar2) {
    this.rootView = rootView;
    this.FirstStar = FirstStar;
    this.SecondStar = SecondStar;
    this.ThirdStar = ThirdStar;
    this.answeredQuestions = answeredQuestions;
    this.answeredQuestionsNumber = answeredQuestionsNumber;
    this.btnLevels = btnLevels;
    this.btnNextLevel = btnNextLevel;
    this.btnPracticeLevel = btnPracticeLevel;
    this.btnReplay = btnReplay;
    this.cardViewLayout = cardViewLayout;
    this.correctAnswered = correctAnswered;
    this.correctAnswersNumber = correctAnswersNumber;
    this.correctIncorrectNumbers = correctIncorrectNumbers;
    this.incorrectAnswers = incorrectAnswers;
    this.incorrectAnswersNumber = incorrectAnswersNumber;
    this.levelNameCardNotPassed = levelNameCardNotPassed;
    this.levelNameCardNumber = levelNameCardNumber;
    this.levelNameCardPassed = levelNameCardPassed;
    this.levelNameCardPractice = levelNameCardPractice;
    this.levelNumberPassed = levelNumberPassed;
    this.practiceCardViewLayout = practiceCardViewLayout;
    this.practiceStartLevel = practiceStartLevel;
    this.stars = stars;
    this.summaryLayout = summaryLayout;
    this.upperBar = upperBar;
    this.upperBar2 = upperBar2;
  }

  /**
   * Overrides the View-typed method of ViewBinding with the narrower RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishedLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishedLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while attachToRoot false keeps the return value
    // as the RelativeLayout that bind casts. addView then attaches on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_finished_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishedLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // views present in only some layout variants may be null.
    int id;
    missingId: {
      // Required lookups run in field order, so the reported id is the earliest missing one: with
      // SecondStar and btnReplay both absent, the message names SecondStar.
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

      id = R.id.answeredQuestions;
      TextView answeredQuestions = ViewBindings.findChildViewById(rootView, id);
      if (answeredQuestions == null) {
        break missingId;
      }

      // This lookup passes its id directly, leaves id alone and has no null check. A missing view
      // here therefore neither stops binding nor changes which id a later failure reports: with
      // answeredQuestionsNumber and btnLevels both absent, the message names btnLevels.
      CardView answeredQuestionsNumber = ViewBindings.findChildViewById(rootView,
          R.id.answeredQuestionsNumber);

      id = R.id.btnLevels;
      CardView btnLevels = ViewBindings.findChildViewById(rootView, id);
      if (btnLevels == null) {
        break missingId;
      }

      id = R.id.btnNextLevel;
      CardView btnNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnNextLevel == null) {
        break missingId;
      }

      id = R.id.btnPracticeLevel;
      CardView btnPracticeLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnPracticeLevel == null) {
        break missingId;
      }

      id = R.id.btnReplay;
      CardView btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.cardViewLayout;
      // findChildViewById returns the type inferred from the variable, so a view of another class
      // under this id fails with ClassCastException at this assignment rather than at the null
      // check.
      RelativeLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.correctAnswered;
      TextView correctAnswered = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswered == null) {
        break missingId;
      }

      // This lookup and the next follow the same unchecked pattern, so either field may end up
      // null while binding continues.
      CardView correctAnswersNumber = ViewBindings.findChildViewById(rootView,
          R.id.correctAnswersNumber);

      LinearLayout correctIncorrectNumbers = ViewBindings.findChildViewById(rootView,
          R.id.correctIncorrectNumbers);

      id = R.id.incorrectAnswers;
      TextView incorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (incorrectAnswers == null) {
        break missingId;
      }

      // This is the last of the four unchecked lookups; a null here is stored as is.
      CardView incorrectAnswersNumber = ViewBindings.findChildViewById(rootView,
          R.id.incorrectAnswersNumber);

      id = R.id.levelNameCardNotPassed;
      CardView levelNameCardNotPassed = ViewBindings.findChildViewById(rootView, id);
      if (levelNameCardNotPassed == null) {
        break missingId;
      }

      id = R.id.levelNameCardNumber;
      TextView levelNameCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (levelNameCardNumber == null) {
        break missingId;
      }

      id = R.id.levelNameCardPassed;
      CardView levelNameCardPassed = ViewBindings.findChildViewById(rootView, id);
      if (levelNameCardPassed == null) {
        break missingId;
      }

      id = R.id.levelNameCardPractice;
      CardView levelNameCardPractice = ViewBindings.findChildViewById(rootView, id);
      if (levelNameCardPractice == null) {
        break missingId;
      }

      id = R.id.levelNumberPassed;
      TextView levelNumberPassed = ViewBindings.findChildViewById(rootView, id);
      if (levelNumberPassed == null) {
        break missingId;
      }

      id = R.id.practiceCardViewLayout;
      LinearLayout practiceCardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceCardViewLayout == null) {
        break missingId;
      }

      id = R.id.practiceStartLevel;
      CardView practiceStartLevel = ViewBindings.findChildViewById(rootView, id);
      if (practiceStartLevel == null) {
        break missingId;
      }

      // The LinearLayout named stars has its own id and is checked separately from the three star
      // images looked up first.
      id = R.id.stars;
      LinearLayout stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.upperBar;
      AppCompatImageView upperBar = ViewBindings.findChildViewById(rootView, id);
      if (upperBar == null) {
        break missingId;
      }

      id = R.id.upperBar_2;
      AppCompatImageView upperBar2 = ViewBindings.findChildViewById(rootView, id);
      if (upperBar2 == null) {
        break missingId;
      }

      // The RelativeLayout cast needs the root given to bind to be of that class. Arguments follow
      // the constructor's parameter order, with the four nullable ones in their own slots.
      return new FragmentFinishedLevelBinding((RelativeLayout) rootView, FirstStar, SecondStar,
          ThirdStar, answeredQuestions, answeredQuestionsNumber, btnLevels, btnNextLevel,
          btnPracticeLevel, btnReplay, cardViewLayout, correctAnswered, correctAnswersNumber,
          correctIncorrectNumbers, incorrectAnswers, incorrectAnswersNumber, levelNameCardNotPassed,
          levelNameCardNumber, levelNameCardPassed, levelNameCardPractice, levelNumberPassed,
          practiceCardViewLayout, practiceStartLevel, stars, summaryLayout, upperBar, upperBar2);
    }
    // Reached only through a break, with id holding the last required id tried, which
    // getResourceName expands to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
