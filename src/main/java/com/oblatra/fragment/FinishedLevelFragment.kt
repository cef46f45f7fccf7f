/*
 * Shows the result screen after a level, in one of two modes chosen by isPractice. In normal mode,
 * onCreate counts correct and incorrect answers from levelProgressInfo on a background scope and
 * writes them into the binding on the main thread. onViewCreated then picks the passed or
 * not-passed look, the stars and the targets of the buttons. In practice mode the summary and
 * stars are hidden, and a pulsing start button leads into the level itself. One shared instance
 * comes from getInstance, so the fields it reads must be set before onCreate and onViewCreated
 * run.
 */
package com.oblatra.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.oblatra.MainActivity
import com.oblatra.R
import com.oblatra.ads.NativeAdLoader
import com.oblatra.databinding.FragmentFinishedLevelBinding
import com.oblatra.helpers.Helper
import com.oblatra.helpers.Helper.Companion.buttonHandler
import com.oblatra.helpers.LevelProgressInfo
import com.oblatra.helpers.Tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FinishedLevelFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a null check
     * or a safe call, including the counting coroutine, which can finish outside that window.
     */
    var binding: FragmentFinishedLevelBinding? = null

    /**
     * Holds the pass state, stars, level name and per-question summary. It is read in onCreate and
     * onViewCreated, so it has to be set before those run.
     */
    var levelProgressInfo: LevelProgressInfo? = null

    /**
     * True selects the practice layout; false means a real level result with counts and stars.
     * This class never resets it, so each show has to set it.
     */
    var isPractice: Boolean = false
    private var nativeAd: NativeAdLoader? = null


    companion object {
        private var instance: FinishedLevelFragment? = null

        /**
         * Creates the fragment on first call and returns that same object on every later call, so
         * its fields carry over from one show to the next.
         */
        fun getInstance(): FinishedLevelFragment {
            if (instance == null)
                instance = FinishedLevelFragment()
            return instance!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Counting runs on the activity's shared scope, not the fragment's, so the main-thread
        // write below first checks binding. If the binding is not there at that moment, the counts
        // are dropped. For example, four summary entries with three marked correct and one false
        // or null give 3 correct, 1 incorrect and 4 answered.
        MainActivity.scope.launch {
            if (!isPractice) {
                var correctCount = 0
                var incorrectCount = 0

                // Entries that are missing or not marked correct count as incorrect
                levelProgressInfo?.let {
                    it.summary?.forEach { progress ->
                        if (progress.isCorrect == true)
                            correctCount += 1
                        else
                            incorrectCount += 1
                    }
                }

                withContext(Dispatchers.Main) {
                    if (binding != null) {
                        binding!!.correctAnswered.text = correctCount.toString()
                        binding!!.incorrectAnswers.text = incorrectCount.toString()

                        // If levelProgressInfo or its summary is null, size is null and the text
                        // becomes the string "null".
                        binding!!.answeredQuestions.text =
                            levelProgressInfo?.summary?.size.toString()
                        binding!!.summaryLayout.visibility = View.VISIBLE

                    }
                }
            }

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFinishedLevelBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


            // The ad loads in both modes. The loader is kept in a field so onDestroyView can call
            // onDestroy on it.
            val nativeAdContainer = view.findViewById<ViewGroup>(R.id.admob_ad_container)

            nativeAd = NativeAdLoader(
                context, nativeAdContainer, Helper.AdsIds.nativeAd_3
            )

            nativeAd?.loadAd(NativeAdLoader.AdType.Large)


        // Practice results swap both top images, hide the stars, the summary and the next button,
        // and show the practice card instead.
        if (isPractice) {

            binding?.upperBar?.setImageDrawable(
                ContextCompat.getDrawable(
                    this.requireContext(),
                    R.drawable.drw
                )
            )
            binding?.upperBar2?.setImageDrawable(
                ContextCompat.getDrawable(
                    this.requireContext(),
                    R.drawable.drw
                )
            )

            binding?.run {
                stars.visibility = View.INVISIBLE
                summaryLayout.visibility = View.GONE
                btnNextLevel.visibility = View.GONE

                levelNameCardPractice.visibility = View.VISIBLE
                practiceCardViewLayout.visibility = View.VISIBLE
                levelNameCardNumber.text = levelProgressInfo?.levelName.toString()

                // Stops the pulse, goes back from this screen, then asks the host to open the
                // start screen for the practiced level.
                practiceStartLevel.setOnClickListener {
                    buttonHandler(it) {

                        it.clearAnimation()
                        activity?.onBackPressedDispatcher?.onBackPressed()
                        MainActivity.fragmentHost?.showFragment(
                            Tag.StartFragment,
                            levelProgressInfo?.levelName
                        )
                    }
                }

                // In practice mode, replay reopens the practice screen for the same level, not the
                // start screen.
                btnReplay.setOnClickListener {
                    buttonHandler(it) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                        MainActivity.fragmentHost?.showFragment(
                            Tag.PracticeFragment,
                            levelProgressInfo?.levelName
                        )
                    }
                }

                btnLevels.setOnClickListener {
                    buttonHandler(it) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }

                // Starts the repeating pulse on the start button 500 ms after the view is set up. The
                // view's context stays valid if the screen was left within those 500 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding?.practiceStartLevel?.startAnimation(
                        AnimationUtils.loadAnimation(
                            root.context,
                            R.anim.reapting_scale_anim
                        )
                    )
                }, 500)

            }
        } else {
            binding?.run {

                practiceCardViewLayout.visibility = View.GONE

                // A passed level shows the passed card and images, and can move on to the next
                // level.
                if (levelProgressInfo?.isPassed == true) {
                    levelNameCardPassed.visibility = View.VISIBLE
                    levelNumberPassed.text = levelProgressInfo?.levelName?.toString()
                    upperBar.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@FinishedLevelFragment.requireContext(),
                            R.drawable.passed
                        )
                    )
                    upperBar2.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@FinishedLevelFragment.requireContext(),
                            R.drawable.passed
                        )
                    )

                    // Level 29 and above has no next button. Passed level 29 hides it, while level
                    // 28 keeps it.
                    levelProgressInfo?.levelName?.let { level ->
                        if (level >= 29)
                            btnNextLevel.visibility = View.GONE

                    }

                    // Values 1 to 3 fill that many icons from the left. Any other value, including
                    // 0 or null, leaves the icons as the layout defines them.
                    when (levelProgressInfo?.stars) {
                        1 -> {
                            FirstStar.setImageResource(R.drawable.ic_star)
                            SecondStar.setImageResource(R.drawable.ic_star_border)
                            ThirdStar.setImageResource(R.drawable.ic_star_border)
                        }

                        2 -> {
                            FirstStar.setImageResource(R.drawable.ic_star)
                            SecondStar.setImageResource(R.drawable.ic_star)
                            ThirdStar.setImageResource(R.drawable.ic_star_border)
                        }

                        3 -> {
                            FirstStar.setImageResource(R.drawable.ic_star)
                            SecondStar.setImageResource(R.drawable.ic_star)
                            ThirdStar.setImageResource(R.drawable.ic_star)
                        }

                    }

                } else {
                    // A failed level offers practice instead of moving on, so the next button is
                    // hidden.
                    btnPracticeLevel.visibility = View.VISIBLE
                    levelNameCardNotPassed.visibility = View.VISIBLE
                    btnNextLevel.visibility = View.GONE
                    upperBar.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@FinishedLevelFragment.requireContext(),
                            R.drawable.not_passed
                        )
                    )
                    upperBar2.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@FinishedLevelFragment.requireContext(),
                            R.drawable.not_passed
                        )
                    )

                    // Opens the practice screen for this level without going back first, unlike
                    // the practice-mode buttons above.
                    btnPracticeLevel.setOnClickListener {
                        buttonHandler(it) {

                            MainActivity.fragmentHost?.showFragment(
                                Tag.PracticeFragment,
                                levelProgressInfo?.levelName
                            )
                        }
                    }

                }

                btnNextLevel.setOnClickListener {
                    buttonHandler(it) {
                        // A passed level up to 29 opens the start screen of the following level,
                        // so passed level 12 opens 13, and a null name counts as 0 and opens 1.
                        // Otherwise, a level of 29 or more goes back, and anything else does
                        // nothing.
                        levelProgressInfo.let { levelInfo ->
                            val level = levelInfo?.levelName ?: 0
                            if (levelInfo?.isPassed == true && level <= 29) {
                                MainActivity.fragmentHost?.showFragment(Tag.StartFragment, level + 1)
                            } else if (level >= 29) {
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            }
                        }
                    }
                }
                // Outside practice, replay restarts the same level through the start screen.
                btnReplay.setOnClickListener {
                    buttonHandler(it) {
                        MainActivity.fragmentHost?.showFragment(Tag.StartFragment, levelProgressInfo?.levelName)
                    }
                }

                // Both modes use plain back navigation to return to the level list.
                btnLevels.setOnClickListener {
                    buttonHandler(it) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }


            }
        }

    }

    /**
     * Clearing levelProgressInfo means a later view of this reused instance sees null until the
     * field is set again. The binding and the ad are released together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        levelProgressInfo = null
        // The loader is released here, but the field keeps the old object until the next
        // onViewCreated replaces it.
        nativeAd?.onDestroy()
    }
}
