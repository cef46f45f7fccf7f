/*
 * Hosts the app's screens in one frame and switches between fragment singletons by hiding,
 * showing, adding and removing them in transactions. currentFragment and previousFragment record
 * the visible screen and the one before it, and removeFragment reads previousFragment to choose
 * where going back leads. showFragment and removeFragment both update this pair through
 * setCurrentFragment. Back presses go through onBackPressedHandler, and launch or new intents
 * carrying a true "practiceNextLevel" extra open practice at the current level.
 */
package com.oblatra

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.oblatra.ads.BannerAdLoader
import com.oblatra.ads.InterstitialAdLoader
import com.oblatra.dialogs.DialogMain
import com.oblatra.fragment.FinishedLevelFragment
import com.oblatra.fragment.LevelsFragment
import com.oblatra.fragment.MainFragment
import com.oblatra.fragment.StartFragment
import com.oblatra.helpers.FragmentHost
import com.oblatra.helpers.Helper
import com.oblatra.helpers.LevelProgressInfo
import com.oblatra.helpers.MainApplication
import com.oblatra.helpers.SQLiteHelper
import com.oblatra.helpers.Tag
import com.oblatra.helpers.TextToSpeak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), FragmentHost {

    companion object {
        // The tasks launched here are independent: a SupervisorJob keeps one task's failure from
        // cancelling the scope and silently dropping every later launch.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val dbScope = CoroutineScope(Dispatchers.IO)
        /**
         * Cleared in onDestroy only while it still points at that same activity.
         */
        var fragmentHost: FragmentHost? = null
    }

    /**
     * Set once in onCreate; showFragment aborts if mainFragment is null while the main screen is
     * current.
     */
    private var mainFragment: MainFragment? = null
    private var levelsFragment: LevelsFragment? = null
    private var previousFragment: Tag? = null
    /**
     * Starts as MainFragment to match the screen onCreate shows.
     */
    private var currentFragment: Tag? = Tag.MainFragment

    /**
     * Divides the system's width in pixels by this display's xdpi over 160 and rounds. Example:
     * 1080 px at xdpi 420 gives 1080 / 2.625 = 411.4, so 411.
     */
    private fun getWidthInDp(): Int {
        return Math.round(
            (Resources.getSystem().displayMetrics.widthPixels / (resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).toDouble()
        ).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screens are the fragments' single instances, added below: the fragment manager is
        // given no saved state, so it re-creates no copies of them.
        super.onCreate(null)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)

        // On API 29 and up the bar takes colorPrimaryDark; below that it gets 0, fully transparent
        // in ARGB.
        window.navigationBarColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ContextCompat.getColor(this, R.color.colorPrimaryDark) else 0

        window.setWindowAnimations(R.style.activityAnimation)
        // Example: a 411 dp screen gives banners 379.
        BannerAdLoader.width = getWidthInDp() - 32

        mainFragment = MainFragment.getInstance()
        levelsFragment = LevelsFragment.getInstance()
        // The levels fragment is added hidden, so later visits only call show on it. Nothing is
        // committed unless both instances exist.
        val ft = supportFragmentManager.beginTransaction()
        mainFragment?.let {
            ft.add(R.id.mainFrame, it, Tag.MainFragment.toString())
            levelsFragment?.let { lf ->
                ft.add(R.id.mainFrame, lf, Tag.LevelsFragment.toString())
                ft.hide(lf)
                ft.commitAllowingStateLoss()
            }
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedHandler()
                }
            }
        )
        // The static reference lets code outside this activity call showFragment, until it is
        // destroyed.
        fragmentHost = this
        checkIfNotification(intent)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Extras on an intent that reaches an already running activity are handled the same way as
        // at creation.
        checkIfNotification(intent)
    }

    private fun checkIfNotification(intent: Intent?){
        // Intents without extras do nothing; a missing key reads as false.
        val inData = intent?.extras ?: return
        val practiceNextLevel = inData.getBoolean("practiceNextLevel")
        if (practiceNextLevel){
            try {
                // The level is passed as mData, which showFragment uses as levelName when it is an
                // Int. Any exception is printed and the screen stays as it was.
                showFragment(Tag.PracticeFragment, SQLiteHelper.getCurrentLevel())
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    private fun onBackPressedHandler() {
        when (currentFragment) {
            Tag.StartFragment, Tag.PracticeFragment -> {
                val dialog = DialogMain()
                dialog.title = "هل بالفعل تريد الخروج من الاختبار؟"
                dialog.pBtnText = "اكمل الاختبار"
                dialog.nBtnText = "اخرج"
                dialog.listener = object : DialogMain.DialogButtonsListener {
                    override fun positiveButtonPressed(dialogMain: DialogMain?) {
                        dialogMain?.dismiss()
                    }
                    override fun negativeButtonPressed(dialogMain: DialogMain?) {
                        // removeFragment then goes back to the main or levels screen, whichever
                        // previousFragment names.
                        removeFragment(currentFragment)
                        dialogMain?.dismiss()
                    }
                }
                dialog.show(this)
            }
            Tag.MainFragment -> {
                val preferences = MainApplication.getPreferences(this)
                if (preferences != null && preferences.getBoolean(
                        "isRated",
                        false
                    )
                ) {
                    // Moves the app to the background instead of finishing, so the activity and
                    // its fragments are kept.
                    this.moveTaskToBack(false)
                } else {
                    val currentTime = Helper.timeInMinutes
                    // The prompt appears only once the clock is at least 5 past appOpenTime.
                    // Example: opened at 100, a back press at 104 just backgrounds the app, at 105
                    // it shows the prompt.
                    if (currentTime >= MainApplication.appOpenTime + 5) {
                        val dialog = DialogMain()
                        dialog.title = "هل استمتعت باستعمال التطبيق؟"
                        dialog.text = "ادا اعجبك التطبيق المرجو ان تقوم بتقييم التطبيق في متجر جوجل بلاي وشكرا لك"
                        dialog.pBtnText = "تقييم التطبيق"
                        dialog.nBtnText = "اغلق"
                        dialog.listener = object : DialogMain.DialogButtonsListener {
                            override fun positiveButtonPressed(dialogMain: DialogMain?) {
                                dialogMain?.dismiss()
                                Helper.rate(this@MainActivity)
                            }

                            override fun negativeButtonPressed(dialogMain: DialogMain?) {
                                dialogMain?.dismiss()
                            }
                        }
                        dialog.show(this)
                        // The rating prompt is shown only once
                        scope.launch {
                            val pref = MainApplication.getPreferences(this@MainActivity)
                            pref?.edit()?.putBoolean("isRated", true)?.apply()
                        }
                    } else {
                        this.moveTaskToBack(false)
                    }
                }
            }
            else -> {
                // Levels and finished screens are left without a confirmation.
                removeFragment(currentFragment)
            }
        }
    }

    override fun showFragment(tag: Tag, mData: Any?) {
        val ft: FragmentTransaction
        var fragment: Fragment? = null

        // Flushes earlier asynchronous commits, such as the one from onCreate, so isAdded and the
        // fragment states are current.
        supportFragmentManager.executePendingTransactions()
        ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.pop_up_enter,R.anim.empty_anim)

        if (currentFragment == Tag.MainFragment) {
            if (mainFragment == null) return
            ft.hide(mainFragment as Fragment)
        }
        // Each branch below adds its own hides or removes to the same transaction. Any `?: return`
        // drops the whole transaction uncommitted.
        when (tag) {
            Tag.LevelsFragment -> {
                setCurrentFragment(tag)
                fragment = levelsFragment
            }
            // Start and practice share one StartFragment instance, configured before it is shown.
            // Example: mData 3 sets levelName 3; null or a non-Int sets 1.
            Tag.StartFragment, Tag.PracticeFragment -> {
                fragment = getFragment(Tag.StartFragment)
                (fragment as? StartFragment)?.let {
                    it.isPractice = tag == Tag.PracticeFragment
                }
                (fragment as? StartFragment)?.let {
                    it.levelName = mData as? Int ?: 1
                }
                if (currentFragment == Tag.LevelsFragment) {
                    ft.hide(getFragment(Tag.LevelsFragment) ?: return)
                }
                // Coming from a finished screen, that screen is removed, so replaying a level
                // doesn't stack the two screens.
                if (currentFragment == Tag.FinishedLevelFragment) {
                    ft.remove(getFragment(Tag.FinishedLevelFragment) ?: return)
                }
                setCurrentFragment(tag)
            }
            // Both finished variants share one instance, and the current tag is always recorded as
            // FinishedLevelFragment. That makes the check above match after practice too.
            Tag.FinishedLevelFragment, Tag.FinishedPracticeFragment -> {
                fragment = getFragment(tag)
                (fragment as? FinishedLevelFragment)?.let {
                    it.levelProgressInfo = mData as? LevelProgressInfo
                }
                (fragment as? FinishedLevelFragment)?.let {
                    it.isPractice = tag == Tag.FinishedPracticeFragment
                }
                // Removing StartFragment means its next visit re-adds it through the add branch
                // below.
                ft.remove(getFragment(Tag.StartFragment) ?: return)
                setCurrentFragment(Tag.FinishedLevelFragment)
            }
            else -> {}
        }

        // Already added instances, like the hidden levels screen, are only shown. Others are added
        // under the name of the requested tag. Tags with no fragment commit nothing.
        if (fragment != null && fragment.isAdded) {
            ft.show(fragment)
        } else if (fragment != null) {
            ft.add(R.id.mainFrame, fragment, tag.toString())
        } else {
            return
        }
        try {
            // Commits synchronously so the new screen and the recorded state match at once;
            // failures are printed.
            ft.commitNowAllowingStateLoss()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun setCurrentFragment(value: Tag?) {
        previousFragment = currentFragment
        currentFragment = value
    }

    /**
     * Example: main, then levels, then start. Start's previous is Levels, so back removes start,
     * shows levels and forces previous to Main, so the next back returns to main.
     */
    fun removeFragment(tag: Tag?) {
        val ft: FragmentTransaction
        val fragment = getFragment(tag)
        supportFragmentManager.executePendingTransactions()
        ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.empty_anim,R.anim.pop_up_exit)
        if (previousFragment == Tag.MainFragment) {
            // The levels instance is hidden rather than removed because it is added once in
            // onCreate and reused.
            if (tag == Tag.LevelsFragment) {
                ft.hide(fragment ?: return)
            } else {
                ft.remove(fragment ?: return)
            }
            ft.show(mainFragment ?: return)
            setCurrentFragment(Tag.MainFragment)
        } else {
            setCurrentFragment(Tag.LevelsFragment)
            previousFragment = Tag.MainFragment
            ft.remove(fragment ?: return)
            ft.show(levelsFragment ?: return)
        }
        try {
            ft.commitNowAllowingStateLoss()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Paired tags share one singleton. Null or unmapped tags give null, which makes callers' `?:
     * return` abort.
     */
    private fun getFragment(tag: Tag?): Fragment? {
        return when (tag) {
            Tag.StartFragment, Tag.PracticeFragment -> StartFragment.instance
            Tag.MainFragment -> MainFragment.getInstance()
            Tag.LevelsFragment -> LevelsFragment.getInstance()
            Tag.FinishedLevelFragment, Tag.FinishedPracticeFragment -> FinishedLevelFragment.getInstance()
            else -> null
        }
    }

    /**
     * Releases the ad and text-to-speech resources before the activity goes away.
     */
    override fun onDestroy() {
        InterstitialAdLoader.onDestroy()
        TextToSpeak.shutDownTts()
        if (fragmentHost === this) fragmentHost = null
        super.onDestroy()
    }

}
