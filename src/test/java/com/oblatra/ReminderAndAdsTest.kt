package com.oblatra

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.oblatra.ads.InterstitialAdLoader
import com.oblatra.fragment.FinishedLevelFragment
import com.oblatra.fragment.MainFragment
import com.oblatra.helpers.Helper
import com.oblatra.helpers.MainApplication
import com.oblatra.helpers.NotificationReceiver
import com.oblatra.helpers.SQLiteHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    @Test
    fun dailyAlarmPostsTheReminderWhoseTapStartsPractice() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.processStart()
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(1000L * 60 * 60 * 24, alarm.interval)
        assertEquals(NotificationReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        // The alarm goes off while no activity exists: the reminder is posted.
        alarm.operation!!.send()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        AppStart.waitUntil { notifications.allNotifications.size == 1 }
        val reminder = notifications.allNotifications.single()
        assertEquals("EveryDayPracticeChannel", reminder.channelId)

        // Android 12 and later refuse a pending intent that does not state its mutability.
        assertTrue(shadowOf(reminder.contentIntent).isImmutable)

        // Its tap opens MainActivity, which starts practising the current level.
        SQLiteHelper.setFinishedLevel("1", 3)
        val tap = shadowOf(reminder.contentIntent).savedIntent
        val controller = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        Play.form()
        assertTrue(Play.run.isPractice)
        assertEquals(2, Play.run.levelName)

        // With an activity, the next alarm posts nothing.
        manager.cancelAll()
        alarm.operation!!.send()
        AppStart.waitUntil { true }
        assertTrue(notifications.allNotifications.isEmpty())

        // A tap while MainActivity is open does the same through onNewIntent.
        Play.back(controller.get())
        Play.tap(Play.dialogMain(controller.get())!!, R.id.DialogNegativeButton)
        assertFalse(Play.run.isAdded)
        controller.newIntent(tap)
        Play.form()
        assertTrue(Play.run.isPractice)
    }
}

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private fun adCard(fragmentView: View): View {
        val container = fragmentView.find<ViewGroup>(R.id.admob_ad_container)
        // No native ad came, so a banner was tried in its place, and none came either.
        AppStart.waitUntil { container.getChildAt(0) is AdView && (container.parent as View).visibility == View.GONE }
        return container.parent as View
    }

    @Test
    fun adCardsHideWhenNoAdComesAndTheInterstitialWaitsToReload() {
        val main = AppStart.launch()
        assertEquals(View.GONE, adCard(MainFragment.getInstance().requireView()).visibility)

        // A failed run requests the interstitial before its end, and showing it finds none.
        Play.tap(main.findViewById(R.id.btnStart))
        repeat(3) {
            Play.answer(right = false)
            Play.goOn()
        }
        val requested = InterstitialAdLoader.adLoadTime!!
        assertEquals(Helper.timeInMinutes, requested)
        assertFalse(InterstitialAdLoader.adLoaded)
        assertEquals(View.GONE, adCard(FinishedLevelFragment.getInstance().requireView()).visibility)

        // Only a request more than 7 minutes old is renewed when an interstitial would show.
        InterstitialAdLoader.adLoadTime = requested - 8
        Play.tap(FinishedLevelFragment.getInstance().requireView(), R.id.btnLevels)
        Play.back(main)
        Play.tap(MainFragment.getInstance().requireView(), R.id.btnLevels)
        AppStart.waitUntil { InterstitialAdLoader.adLoadTime == Helper.timeInMinutes }
    }
}
