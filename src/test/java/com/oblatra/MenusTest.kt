/*
 * Drives the menus as a user would, through AppStart.launch and Play: the levels list with its
 * stars, locks and dimming, the settings bottom sheet with its reminder switch and outgoing
 * intents, and the back key during a run and on the main menu. Each test begins with its own
 * launch and writes level progress straight through SQLiteHelper.setFinishedLevel before the
 * screen that reads it is opened. Every step waits through AppStart.waitUntil, which drains the
 * main looper and polls on the real clock, so work the app sends to the IO dispatcher has finished
 * before the next assertion.
 */
package com.oblatra

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblatra.dialogs.BottomSheetDialog
import com.oblatra.fragment.LevelsFragment
import com.oblatra.fragment.MainFragment
import com.oblatra.helpers.Helper
import com.oblatra.helpers.MainApplication
import com.oblatra.helpers.SQLiteHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LevelsListTest {
    /**
     * With level 1 finished at 2 stars, level 2 is the open one: row 0 shows two filled stars and
     * one border star, row 1 shows the open lock, and row 2 is disabled and drawn at 0.85 alpha.
     */
    @Test
    fun levelsListShowsProgressAndOpensTheChosenLevel() {
        val main = AppStart.launch()
        // Progress is written after launch but before the list opens, so the list built on the tap
        // already reads it.
        SQLiteHelper.setFinishedLevel("1", 2)
        Play.tap(main.findViewById(R.id.btnLevels))
        val list = LevelsFragment.getInstance().requireView().find<RecyclerView>(R.id.LevelsRecyclerView)
        // More than three bound children means view holders for positions 0 to 2 exist, so the
        // non-null assertions below hold.
        AppStart.waitUntil { list.childCount > 3 }
        val rows = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("1", "2", "3"), rows.map { it.text(R.id.LevelNameTV) })
        val stars = listOf(R.id.FirstStar, R.id.SecondStar, R.id.ThirdStar).map { rows[0].imageRes(it) }
        assertEquals(listOf(R.drawable.ic_star_black_24dp, R.drawable.ic_star_black_24dp, R.drawable.ic_star_border), stars)
        assertEquals(R.drawable.ic_lock_open_black_24dp, rows[1].imageRes(R.id.LockIC))
        assertTrue(rows[0].isEnabled && rows[1].isEnabled)
        assertFalse(rows[2].isEnabled)
        assertEquals(0.85f, rows[2].alpha)

        // The back button returns to the main menu.
        Play.tap(LevelsFragment.getInstance().requireView(), R.id.backButton)
        assertTrue(MainFragment.getInstance().isVisible && LevelsFragment.getInstance().isHidden)

        // A finished level's row opens the dialog, whose start begins that level's graded run.
        Play.tap(main.findViewById(R.id.btnLevels))
        // The same RecyclerView reference is still valid, because LevelsFragment is hidden rather
        // than destroyed when the menu comes back.
        Play.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val dialog = main.supportFragmentManager.findFragmentByTag("DialogPracticeOrPass")!!
        Play.tap(dialog.requireView(), R.id.DPOPstartBtn)
        Play.form()
        // levelName compares as an Int here, while setFinishedLevel takes the level as a String.
        assertEquals(1, Play.run.levelName)
        assertFalse(Play.run.isPractice)

        // Leaving the run returns to the levels list it was opened from; back returns to the menu.
        Play.back(main)
        // In the exit dialog the negative button ends the run, and the positive one keeps it, as
        // BackKeyTest shows.
        Play.tap(Play.dialogMain(main)!!, R.id.DialogNegativeButton)
        assertTrue(LevelsFragment.getInstance().isVisible)
        Play.back(main)
        assertTrue(MainFragment.getInstance().isVisible && LevelsFragment.getInstance().isHidden)

        // Scrolling down to level 29 and back up, each row shows only its own level's stars, lock and dimming.
        (1..4).forEach { SQLiteHelper.setFinishedLevel("$it", 3) }
        // The old adapter is kept so the wait below can tell that the list was rebuilt with the
        // new progress, rather than still showing the earlier binding.
        val before = list.adapter
        Play.tap(main.findViewById(R.id.btnLevels))
        AppStart.waitUntil { list.adapter !== before && list.childCount > 3 }
        // Walking from 0 to 28 and back forces rows to be recycled in both directions, so state
        // left over from a previous binding would show up in the wrong row.
        for (position in (0..28) + (28 downTo 0)) {
            list.scrollToPosition(position)
            AppStart.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            for (row in (0 until list.childCount).map(list::getChildAt)) {
                // Adapter positions are zero-based, so level 5 sits at position 4.
                val level = list.getChildAdapterPosition(row) + 1
                assertEquals(if (level == 5) R.drawable.ic_lock_open_black_24dp else android.R.drawable.ic_lock_lock, row.imageRes(R.id.LockIC))
                // One child in secondLinearLayout stands for the star row of a finished level;
                // rows at or past the open level have none.
                assertEquals(if (level < 5) 1 else 0, row.find<ViewGroup>(R.id.secondLinearLayout).childCount)
                assertEquals(if (level > 5) 0.85f else 1f, row.alpha)
            }
        }

        // Turned while the dialog shows, the app comes back once, on its main menu, which still works.
        Play.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // Waiting for isAdded makes sure the dialog fragment is committed before the activity is
        // recreated.
        AppStart.waitUntil { main.supportFragmentManager.findFragmentByTag("DialogPracticeOrPass")?.isAdded == true }
        // recreate goes through AppStart.main, the controller kept by launch, and get returns the
        // new activity instance.
        val turned = AppStart.main.recreate().get()
        // After recreation the manager holds only these two tagged fragments, in this order, so
        // the practice-or-pass dialog is not restored.
        assertEquals(listOf("MainFragment", "LevelsFragment"), turned.supportFragmentManager.fragments.map { it.tag })
        assertTrue(MainFragment.getInstance().isVisible && LevelsFragment.getInstance().isHidden)
        Play.tap(turned.findViewById(R.id.btnLevels))
        assertTrue(LevelsFragment.getInstance().isVisible)
    }
}

/**
 * Both properties are getters, so each check reads the current application and the current list of
 * scheduled alarms from the AlarmManager shadow.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsSheetTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    /**
     * The cast requires the sheet to be findable by tag right after the tap; the view is returned
     * only once it is shown.
     */
    private fun openSheet(): View {
        // The menu's buttons ignore taps for half a second after each one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Play.tap(MainFragment.getInstance().requireView(), R.id.btnSettings)
        val sheet = MainFragment.getInstance().childFragmentManager.findFragmentByTag("BottomSheetDialog") as BottomSheetDialog
        AppStart.waitUntil { sheet.view?.isShown == true }
        return sheet.requireView()
    }

    @Test
    fun settingsSheetSwitchesTheReminderAndSendsEachIntent() {
        AppStart.launch()
        var sheet = openSheet()
        // A second settings tap while the sheet is open must not add another BottomSheetDialog,
        // which the count of one checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Play.tap(MainFragment.getInstance().requireView(), R.id.btnSettings)
        assertEquals(1, MainFragment.getInstance().childFragmentManager.fragments.count { it is BottomSheetDialog })

        val switch = sheet.find<SwitchCompat>(R.id.notificationsSwitch)
        // After first open the reminder is on, and AppStart's start-up has already scheduled its
        // single alarm through setUpNotifications.
        assertTrue(switch.isChecked)
        assertEquals(1, alarms.size)
        Play.tap(switch)
        // The wait pairs isEnabled with the alarm list, so it ends only once the switch is usable
        // again and the alarm has been cancelled.
        AppStart.waitUntil { switch.isEnabled && alarms.isEmpty() }
        assertFalse(MainApplication.getPreferences(app)!!.getBoolean("notifications", true))
        Play.tap(switch)
        AppStart.waitUntil { switch.isEnabled && alarms.size == 1 }
        // Turned back on, the alarm is set for 11:45 local time and repeats every INTERVAL_DAY.
        val at = Calendar.getInstance().apply { timeInMillis = alarms[0].triggerAtTime }
        assertEquals(listOf(11, 45), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        assertEquals(AlarmManager.INTERVAL_DAY, alarms[0].interval)
        assertTrue(MainApplication.getPreferences(app)!!.getBoolean("notifications", false))

        // Each button maps to the data URI its started intent must carry; null marks the two
        // buttons whose result is checked another way.
        val links = mapOf(
            R.id.rateApp to "market://details?id=com.oblatra",
            R.id.ourApps to "market://dev?id=1234567890123456789",
            R.id.contactUs to "mailto:apps@example.com",
            R.id.website to "https://developer-apps.example",
            R.id.privacyPolicy to "https://sites.google.com/view/example-app/privacy-policy",
            R.id.shareApp to null,
            R.id.closeDialogBtn to null,
        )
        // mapOf keeps insertion order, so closeDialogBtn comes last; every other button closes the
        // sheet, and a fresh sheet is opened for the next one.
        for ((button, link) in links) {
            Play.tap(sheet, button)
            AppStart.waitUntil { MainFragment.getInstance().childFragmentManager.findFragmentByTag("BottomSheetDialog") == null }
            val sent = shadowOf(app).nextStartedActivity
            when (button) {
                R.id.shareApp -> {
                    // The share intent wraps another intent in EXTRA_INTENT, as a chooser does,
                    // and that inner intent carries the share text.
                    val shared = sent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                    assertEquals(app.getString(R.string.ShareText), shared.getStringExtra(Intent.EXTRA_TEXT))
                }
                // Closing starts no activity, so the shadow's queue of started intents is empty.
                R.id.closeDialogBtn -> assertNull(sent)
                else -> assertEquals(link, sent.dataString)
            }
            if (button != R.id.closeDialogBtn) sheet = openSheet()
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class BackKeyTest {
    /**
     * Back during a run asks for confirmation: the positive button keeps the run and the negative
     * one returns to the menu. On the menu, back moves the task to the background until five
     * minutes of use have passed, then it asks once for a rating.
     */
    @Test
    fun backAsksDuringARunAndAsksForARatingOnceOnTheMenu() {
        val main = AppStart.launch()
        Play.tap(main.findViewById(R.id.btnStart))
        Play.form()
        Play.back(main)
        // The title is compared verbatim, so any change to that string breaks this check.
        assertEquals("هل بالفعل تريد الخروج من الاختبار؟", Play.dialogMain(main)!!.text(R.id.DialogMainTitle))
        Play.tap(Play.dialogMain(main)!!, R.id.DialogPositiveButton)
        AppStart.waitUntil { Play.dialogMain(main) == null }
        assertTrue(Play.run.isVisible)
        Play.back(main)
        Play.tap(Play.dialogMain(main)!!, R.id.DialogNegativeButton)
        assertFalse(Play.run.isAdded)
        assertTrue(MainFragment.getInstance().isVisible)

        // Opened just now: back sends the task to the background.
        Play.back(main)
        assertNull(Play.dialogMain(main))
        assertTrue(shadowOf(main).isTaskMovedToBack)

        // After five minutes of use the rating sheet shows once; rate opens the store page.
        MainApplication.appOpenTime = Helper.timeInMinutes - 5
        Play.back(main)
        assertEquals("هل استمتعت باستعمال التطبيق؟", Play.dialogMain(main)!!.text(R.id.DialogMainTitle))
        Play.tap(Play.dialogMain(main)!!, R.id.DialogPositiveButton)
        assertEquals("market://details?id=com.oblatra", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        // Once isRated is true, the next back no longer offers the rating sheet.
        AppStart.waitUntil { MainApplication.getPreferences(main)!!.getBoolean("isRated", false) && Play.dialogMain(main) == null }
        Play.back(main)
        assertNull(Play.dialogMain(main))
    }
}
