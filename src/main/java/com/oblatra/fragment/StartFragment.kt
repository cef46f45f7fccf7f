/*
 * Runs one level of a quiz: it loads the level's questions from SQLite, shows each one as a form
 * for its question type, and in non-practice mode limits each question to a 45-second countdown
 * and three hearts. nextQues advances the index and calls showView, which swaps the form into
 * StartParent. The form reports back through correctAnswerToast or incorrectAnswerToast. Their
 * dialog button calls nextQues, or skipQuestion in practice, so control loops until hearts run out
 * or the last of 15 steps passes, and then endOfLevel opens the result screen. Animations, sounds
 * and drawables live in the companion object, so every instance shares them, and a single instance
 * is handed out through instance.
 */
package com.oblatra.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.oblatra.MainActivity
import com.oblatra.R
import com.oblatra.ads.InterstitialAdLoader
import com.oblatra.ads.NativeAdLoader
import com.oblatra.databinding.FormCompletingBinding
import com.oblatra.databinding.FormCtcoBinding
import com.oblatra.databinding.FormListenAndWriteBinding
import com.oblatra.databinding.FormTranslateBinding
import com.oblatra.databinding.FormTranslateWithOptionsBinding
import com.oblatra.databinding.FragmentStartBinding
import com.oblatra.databinding.StepsBinding
import com.oblatra.helpers.Helper
import com.oblatra.helpers.LevelProgressInfo
import com.oblatra.helpers.LevelSummaryProgress
import com.oblatra.helpers.Question
import com.oblatra.helpers.QuestionType
import com.oblatra.helpers.SQLiteHelper
import com.oblatra.helpers.StartQuestionTypeViews
import com.oblatra.helpers.Tag

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartFragment : Fragment() {
	/**
	 * In practice mode the timer and hearts are hidden, a skip button is shown, wrong answers show
	 * the correct one, and a wrongly answered question is moved to the end of the list instead of
	 * costing a heart.
	 */
	var isPractice: Boolean = false
	/**
	 * Index of the question on screen; -1 means none is shown yet, so the first nextQues makes it
	 * 0.
	 */
	var quesCounter: Int = -1
	var questions: ArrayList<Question>? = ArrayList<Question>()
	private var levelSummaryProgress = ArrayList<LevelSummaryProgress>()
	var levelName: Int = 1
	var lastQuesResult: Boolean = false

	/**
	 * The progress bar counts elapsed seconds: with 30000 ms left, progress is 45 - 30 = 15. Under
	 * 5 s left, each tick plays the tick sound, and the pulse animation is started only once per
	 * countdown because of progressBarAnimating.
	 */
	private var counter: CountDownTimer? = object : CountDownTimer(45000, 1000) {
		override fun onTick(millisUntilFinished: Long) {
			val progressBar: ProgressBar? = binding?.progressBar
			if (progressBar != null) {
				progressBar.progress = 45 - (millisUntilFinished / 1000).toInt()
			}

			if (millisUntilFinished < 5000) {
				tickMediaPlayer?.start()

				if (!progressBarAnimating) {
					progressBarAnimating = true
					binding?.progressBar?.startAnimation(progressAnim)
				}
			}
		}

		// Time running out clicks the check button for the player, so whatever is entered then is
		// graded.
		override fun onFinish() {
			progressBarAnimating = false
			binding?.progressBar?.clearAnimation()
			binding?.CheckBtn?.callOnClick()
		}
	}
	/**
	 * Remaining hearts; set to 3 in onViewCreated and lowered by checkLivesView.
	 */
	private var oppsCounter = 0
	private var binding: FragmentStartBinding? = null
	private var stepsBinding: StepsBinding? = null
	private var nativeAd: NativeAdLoader? = null
	private var progressBarAnimating = false

	private var tryLoadAdOnce = false

	/**
	 * Ids of the 15 step indicators, one per question index 0 to 14.
	 */
	private var quesViewsList: List<Int> = listOf(
		R.id.ques0, R.id.ques1, R.id.ques2, R.id.ques3, R.id.ques4,
		R.id.ques5, R.id.ques6, R.id.ques7, R.id.ques8, R.id.ques9,
		R.id.ques10, R.id.ques11, R.id.ques12, R.id.ques13, R.id.ques14
	)

	/**
	 * Records the current question with the given answer for the level summary. The result stored
	 * is whatever lastQuesResult holds at call time, which correctAnswerToast and
	 * incorrectAnswerToast set.
	 */
	fun addQuestionProgress(chosenAnswer: String?) {
		levelSummaryProgress.add(LevelSummaryProgress(
			lastQuesResult,
			questions?.get(quesCounter)?.type,
			questions?.get(quesCounter)?.details,
			questions?.get(quesCounter)?.question,
			chosenAnswer,
			questions?.get(quesCounter)?.correctAnswer
		))
	}

	private fun getAndAddView(viewResource: Int?): View? {
		if (viewResource == null) return null

		val inflater = LayoutInflater.from(context)

		// The container is passed only for layout params (attachToRoot is false), then the
		// previous form is removed so just one form is shown at a time.
		val view = inflater.inflate(viewResource, binding?.StartParent, false)
		binding?.StartParent?.removeAllViews()
		binding?.StartParent?.addView(view)

		if (view != null) {
			animateView(view)
		} else {
			return null
		}

		return view
	}
	
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt("CurrentQuestion", quesCounter)
		outState.putString("OppsNumber", oppsCounter.toString())
	}


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FragmentStartBinding.inflate(inflater, container, false)
		return binding?.root
	}

	/**
	 * Loads the shared animations, sounds and drawables into the companion fields. The toast and
	 * dark-layer listeners switch those views to VISIBLE when entering and to GONE once the exit
	 * ends.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		MainActivity.scope.launch {
			toastEnterAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
			toastEnterAnimation?.setAnimationListener(object : Animation.AnimationListener {
				override fun onAnimationStart(animation: Animation?) {
					binding?.CorrectionToastContainer?.visibility = View.VISIBLE
				}

				override fun onAnimationEnd(animation: Animation?) {}
				override fun onAnimationRepeat(animation: Animation?) {}
			})
			toastExitAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
			toastExitAnimation?.setAnimationListener(object : Animation.AnimationListener {
				override fun onAnimationStart(animation: Animation?) {}
				override fun onAnimationEnd(animation: Animation?) {
					binding?.CorrectionToastContainer?.visibility = View.GONE
				}

				override fun onAnimationRepeat(animation: Animation?) {}
			})

			progressAnim = AnimationUtils.loadAnimation(context, R.anim.progress_anim)

			addFormAnimation = AnimationUtils.loadAnimation(context, R.anim.add_form_anim)
			fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in_alpha_anim)
			fadeInAnim?.setAnimationListener(object : Animation.AnimationListener {
				override fun onAnimationStart(animation: Animation?) {
					binding?.darkLayer?.visibility = View.VISIBLE
				}

				override fun onAnimationEnd(animation: Animation?) {}
				override fun onAnimationRepeat(animation: Animation?) {}
			})
			fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out_alpha_anim)
			fadeOutAnim?.setAnimationListener(object : Animation.AnimationListener {
				override fun onAnimationStart(animation: Animation?) {}
				override fun onAnimationEnd(animation: Animation?) {
					binding?.darkLayer?.visibility = View.GONE
				}

				override fun onAnimationRepeat(animation: Animation?) {}
			})

			nextStepAnim = AnimationUtils.loadAnimation(context, R.anim.next_step_anim)

			// The players of the last run are released before new ones take their place.
			listOf(correctAnswerMediaPlayer, incorrectAnswerMediaPlayer, tickMediaPlayer).forEach { it?.release() }
			correctAnswerMediaPlayer = MediaPlayer.create(context, R.raw.correct_answer_sound)
			incorrectAnswerMediaPlayer = MediaPlayer.create(context, R.raw.incorrect_answer_sound)
			tickMediaPlayer = MediaPlayer.create(context, R.raw.tick_se)

			incorrectDrawable = getDrawableById(R.drawable.ic_sentiment_very_dissatisfied_black_24dp)
			correctDrawable = getDrawableById(R.drawable.ic_sentiment_very_satisfied_black_24dp)

			fullHeart = getDrawableById(R.drawable.ic_heart_filled_24dp)
			emptyHeart = getDrawableById(R.drawable.ic_heart_border_24)

			normalStep = getDrawableById(R.drawable.empty_step)
			currentStep = getDrawableById(R.drawable.current_step)
			correctStep = getDrawableById(R.drawable.correct_step)
			incorrectStep = getDrawableById(R.drawable.incorrect_step)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Level numbers above 29 are clamped to 29 before the questions are looked up as "Level_"
		// + levelName.
		if (levelName > 29) {
			levelName = 29
		}

		// Hearts start at 3 on every view creation; onDestroyView leaves them alone.
		oppsCounter = 3

		binding?.levelCounter?.text = levelName.toString()
		// The check button stays disabled until the question form, which gets it in showView,
		// enables it.
		binding?.CheckBtn?.isEnabled = false

		//Enter steps
		val root: RelativeLayout = binding?.root ?: return
		val vStepsInclude: View? = root.findViewById(R.id.steps)
		// Without the steps layout the method returns here, so no questions are loaded and no ad
		// is requested.
		if (vStepsInclude != null) {
			stepsBinding = StepsBinding.bind(vStepsInclude)
		} else {
			return
		}
		(binding?.CorrectionToastCorrectAnswerTV?.parent as? View)?.visibility = if (isPractice) View.VISIBLE else View.GONE //correct answer toast in practice mode

		if (isPractice) {
			binding?.progressBarContainer?.visibility = View.GONE
			binding?.hearts?.visibility = View.GONE
			binding?.skipBtn?.visibility = View.VISIBLE
			binding?.skipBtn?.setOnClickListener { v ->
				Helper.buttonHandler(v) { skipQuestion() }
			}
		}

		//Enter questions
		MainActivity.dbScope.launch {
			questions = SQLiteHelper.getLevelQuestions("Level_" + levelName)

			//Enter views and ques
			withContext(Dispatchers.Main) {
				if (questions != null && questions!!.size == 0) {
					(activity as? MainActivity)?.removeFragment(Tag.StartFragment)
				} else {
					nextQues()
				}
			}
		}

		nativeAd = NativeAdLoader(context, view.findViewById(R.id.admob_ad_container), Helper.AdsIds.nativeAd_1)
		nativeAd!!.loadAd()
	}

	/**
	 * Starts or restarts the per-question countdown and clears any pulse left on the progress bar;
	 * the clearing is posted to the UI thread.
	 */
	private fun startCounter() {
		activity?.runOnUiThread { binding?.progressBar?.clearAnimation() }
		// Cancelling first makes a restart begin again from the full 45 s, and the new countdown
		// may start its pulse again.
		counter?.cancel()
		progressBarAnimating = false
		counter?.start()
	}

	/**
	 * Before the first question is shown the index is -1, so it is clamped to 0 before reading the
	 * list. Until the level's questions have loaded, there is nothing to skip.
	 */
	private fun skipQuestion() {
		if (questions.isNullOrEmpty()) return
		if (quesCounter < 0) quesCounter = 0

		// Moves the current question to the end and steps the index back one, so nextQues shows
		// the question that followed it. Example: [A, B, C] at index 1 becomes [A, C, B] at index
		// 0, and nextQues shows C at index 1.
		val currQues: Question? = questions?.get(quesCounter)
		questions?.removeAt(quesCounter)
		if (currQues != null) questions?.add(currQues)
		quesCounter--

		nextQues()
	}

	private fun animate(view: View?) {
		view?.startAnimation(nextStepAnim)
	}

	/**
	 * Marks the current step as correct or incorrect and highlights the next one
	 */
	fun checkSteps() {
		val stepLayout: View = stepsBinding?.root ?: return

		// quesCounter must be 0 to 14 here, or quesViewsList throws.
		val current = stepLayout.findViewById<View>(quesViewsList[quesCounter]) as ImageView
		current.setImageDrawable(if (lastQuesResult) correctStep else incorrectStep)
		animate(current)

		//Next step
		if (quesCounter != 14) {
			val next = stepLayout.findViewById<View>(quesViewsList[quesCounter + 1]) as ImageView
			next.setImageDrawable(currentStep)
		}
	}

	
	//region ============================ VIEWS Section ==========================
	internal fun nextQues() {
		binding?.CheckBtn?.isEnabled = false

		if (oppsCounter < 1) {
			endOfLevel(false)
		} else {
			MainActivity.scope.launch {
				if (quesCounter >= 14) {
					withContext(Dispatchers.Main) {
						endOfLevel(true)
					}
					return@launch
				}

				quesCounter++

				if (quesCounter == -1) quesCounter = 0

				withContext(Dispatchers.Main) {
					showView(questions?.get(quesCounter)?.type)
				}

				//Start the countdown
				if (!isPractice) {
					startCounter()
				}
			}
		}
	}

	internal fun showView(questionType: QuestionType?) {
		// Unknown or null types have no layout, so nothing is shown and the method returns.
		val view: View = getAndAddView(getQuestionTypeResource(questionType)) ?: return

		// Each form gets this fragment and the check button, so it can report results through the
		// toast methods and enable checking.
		when (questionType) {
			QuestionType.Translate -> StartQuestionTypeViews.TranslateView.form(FormTranslateBinding.bind(view), this@StartFragment, binding?.CheckBtn)
			QuestionType.TranslateWithOptions -> StartQuestionTypeViews.TranslateWithOptions.form(FormTranslateWithOptionsBinding.bind(view), this@StartFragment, binding?.CheckBtn)
			QuestionType.ListenAndWrite -> StartQuestionTypeViews.ListenWriteView.form(FormListenAndWriteBinding.bind(view), this@StartFragment, binding?.CheckBtn)
			QuestionType.Completing -> StartQuestionTypeViews.CompletingView.form(FormCompletingBinding.bind(view) , this@StartFragment, binding?.CheckBtn)
			QuestionType.Ctco -> StartQuestionTypeViews.CtcoView.form(FormCtcoBinding.bind(view) , this@StartFragment, binding?.CheckBtn)
			else -> {}
		}
	}

	//endregion
	//==============================================================================
	internal fun endOfLevel(passed: Boolean) {
		if (isPractice) {
			MainActivity.dbScope.launch { SQLiteHelper.setFinishedPractice(levelName.toString()) }
			(activity as? MainActivity)?.showFragment(Tag.FinishedPracticeFragment, LevelProgressInfo(null, levelName, null, null, null))
		} else {
			// The heart count is copied before the coroutine starts, so the saved value is the one
			// at the end of the level.
			val oppsNumber = oppsCounter
			MainActivity.dbScope.launch {
				if (oppsNumber > 0) SQLiteHelper.setFinishedLevel(levelName.toString(), oppsNumber)
			}
			(activity as? MainActivity)?.showFragment(Tag.FinishedLevelFragment,
				LevelProgressInfo(passed, levelName, oppsNumber, quesCounter, levelSummaryProgress))
		}

		InterstitialAdLoader.show(activity)
	}

	private fun getDrawableById(id: Int?): Drawable? {
		val context = requireContext()
		if (id != null) {
			return ContextCompat.getDrawable(context, id)
		}
		return null
	}

	/**
	 * Marks the answer right and shows the green toast over a dark layer. Its button hides both
	 * and goes to the next question. The countdown is stopped so it cannot click the check button
	 * while the toast is up.
	 */
	fun correctAnswerToast() {
		lastQuesResult = true

		binding?.CorrectionToastContainer?.setBackgroundResource(R.drawable.correct_answer_toast_styl)
		binding?.CorrectionToastIV?.setImageDrawable(correctDrawable)

		//correct answer toast is shown only when it's practicing
		(binding?.CorrectionToastCorrectAnswerTV?.parent as? View)?.visibility = View.GONE

		binding?.CorrectionToastTV?.text = getString(R.string.str_correct_answer)
		binding?.CorrectionToastBtn?.setTextColor(greenColor)

		//Handel click
		binding?.CorrectionToastBtn?.setOnClickListener { v ->
			Helper.buttonHandler(v) {
				//Remove dialog with animations
				binding?.CorrectionToastContainer?.startAnimation(toastExitAnimation)
				binding?.darkLayer?.startAnimation(fadeOutAnim)

				nextQues()
			}
		}

		//Show dialog with animations
		binding?.CorrectionToastContainer?.startAnimation(toastEnterAnimation)
		binding?.darkLayer?.startAnimation(fadeInAnim)

		//Play sound
		correctAnswerMediaPlayer?.start()

		//Stop counter if not in practice mode
		if (!isPractice) {
			counter?.cancel()
		}
	}

	/**
	 * Marks the answer wrong and shows the red toast. In practice it also shows the correct
	 * answer. Outside practice it stops the countdown and removes a heart.
	 */
	fun incorrectAnswerToast() {
		MainActivity.scope.launch {
			if (!isPractice) return@launch

			val correctAnswerStr = questions?.get(quesCounter)?.correctAnswer
			// Only the first comma-separated alternative is shown: "cat,kitty" gives "cat".
			val correctAnswerSplit: String? = if ((correctAnswerStr != null) && correctAnswerStr.contains(",")) correctAnswerStr.split(",")[0] else correctAnswerStr

			withContext(Dispatchers.Main) {
				binding?.CorrectionToastCorrectAnswerTV?.run {
					text = correctAnswerSplit

					(parent as? View)?.visibility = View.VISIBLE
				}
			}
		}


		lastQuesResult = false

		binding?.CorrectionToastContainer?.setBackgroundResource(R.drawable.incorrect_answer_toast_styl)
		binding?.CorrectionToastIV?.setImageDrawable(incorrectDrawable)

		binding?.CorrectionToastTV?.text = getString(R.string.str_incorrect_answer)

		binding?.CorrectionToastBtn?.setTextColor(redColor)

		binding?.CorrectionToastBtn?.setOnClickListener { v ->
			Helper.buttonHandler(v) {
				//Remove dialog with animations
				binding?.CorrectionToastContainer?.startAnimation(toastExitAnimation)
				binding?.darkLayer?.startAnimation(fadeOutAnim)

				// In practice the missed question is moved to the end to be asked again. Otherwise
				// the level moves on, and nextQues ends it if this was the last heart.
				try {
					if (!isPractice) {
						nextQues()
					} else {
						skipQuestion()
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}

		//Show dialog with animations
		binding?.CorrectionToastContainer?.startAnimation(toastEnterAnimation)
		binding?.darkLayer?.startAnimation(fadeInAnim)

		//Play sound
		incorrectAnswerMediaPlayer?.start()

		//Stop counter if not in practice mode and update number of hearts
		if (!isPractice) {
			counter?.cancel()

			checkLivesView()
		}
	}

	/**
	 * Hearts empty from the first one: going from 3 to 2 empties firstHeart, and reaching 0
	 * empties thirdHeart.
	 */
	private fun checkLivesView() {
		oppsCounter--

		when (oppsCounter) {
			2 -> binding?.firstHeart?.setImageDrawable(emptyHeart)
			1 -> binding?.secondHeart?.setImageDrawable(emptyHeart)
			0 -> binding?.thirdHeart?.setImageDrawable(emptyHeart)
		}
	}

	private fun animateView(view: View?) {
		// Preloads the interstitial when one heart is left or the last question is shown, since
		// endOfLevel may come next. tryLoadAdOnce is only ever set to true, so there is at most
		// one load attempt per instance.
		if ((oppsCounter == 1 || quesCounter == 14) && !InterstitialAdLoader.adLoaded && !tryLoadAdOnce) {
			tryLoadAdOnce = true
			InterstitialAdLoader.loadAd(context)
		}

		view?.startAnimation(addFormAnimation)
	}

	/**
	 * Stops the countdown, resets the level state and frees the native ad.
	 */
	override fun onDestroyView() {
		super.onDestroyView()

		counter?.cancel()

		// The fragment instance is reused through instance, so the questions, the question index and
		// the summary are reset here. Hearts are reset in onViewCreated. The summary gets a new list:
		// the old one went to the result screen in LevelProgressInfo and is still being counted there.
		questions = ArrayList()
		quesCounter = -1
		// A new list is assigned instead of clearing the old one, so the list already passed to
		// the result screen keeps its entries.
		levelSummaryProgress = ArrayList()

		nativeAd?.onDestroy()
	}

	/**
	 * These fields outlive any one fragment; onCreate fills them, and the steps, toasts and hearts
	 * of every instance share them.
	 */
	companion object {
		private var greenColor = Color.rgb(16, 182, 1)
		private var redColor = Color.rgb(219, 26, 26)
		private var toastEnterAnimation: Animation? = null
		private var toastExitAnimation: Animation? = null
		private var addFormAnimation: Animation? = null
		private var fadeInAnim: Animation? = null
		private var fadeOutAnim: Animation? = null
		private var nextStepAnim: Animation? = null
		private var progressAnim: Animation? = null

		private var incorrectDrawable: Drawable? = null
		private var correctDrawable: Drawable? = null

		private var emptyHeart: Drawable? = null
		private var fullHeart: Drawable? = null

		private var normalStep: Drawable? = null
		private var correctStep: Drawable? = null
		private var incorrectStep: Drawable? = null
		private var currentStep: Drawable? = null

		private var correctAnswerMediaPlayer: MediaPlayer? = null
		private var incorrectAnswerMediaPlayer: MediaPlayer? = null
		private var tickMediaPlayer: MediaPlayer? = null


		private var instanceHolder: StartFragment? = null

		/**
		 * Creates the fragment on first access and returns the same object after that, so its
		 * fields carry over between levels unless onDestroyView or onViewCreated resets them.
		 */
		val instance: StartFragment?
			get() {
				if (instanceHolder == null) {
					instanceHolder = StartFragment()
				}

				return instanceHolder
			}

		/**
		 * Maps a question type to its form layout; any other type, or null, gives null, which
		 * makes showView show nothing.
		 */
		fun getQuestionTypeResource(questionType: QuestionType?): Int? {
			return when(questionType) {
				QuestionType.Translate -> R.layout.form_translate
				QuestionType.TranslateWithOptions -> R.layout.form_translate_with_options
				QuestionType.ListenAndWrite -> R.layout.form_listen_and_write
				QuestionType.Completing -> R.layout.form_completing
				QuestionType.Ctco -> R.layout.form_ctco
				else -> null
			}
		}
	}

}
