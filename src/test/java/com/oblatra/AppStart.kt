package com.oblatra

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.startup.InitializationProvider
import com.oblatra.helpers.Helper
import com.oblatra.helpers.MainApplication
import com.oblatra.helpers.SQLiteHelper
import com.oblatra.helpers.TextToSpeak
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

/**
 * Starts the app as Android would at launch: the Application (Robolectric creates it), the
 * manifest's providers, then the manifest's launcher activity. The package-name check at the top
 * of MainApplication's start-up coroutine stays in force and fails here, so the start first does
 * itself what follows that check.
 */
object AppStart {

    /** The MainActivity that the last launch handed over to. */
    lateinit var main: ActivityController<MainActivity>

    /** What MainApplication.onCreate's coroutine does after the package-name check. */
    fun behindPackageCheck() {
        val ctx = RuntimeEnvironment.getApplication()
        SQLiteHelper.init(ctx)
        // The host plays the app's sounds (each a quarter of a second) and has English voice data.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(250, 0) }
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        TextToSpeak.init(ctx)
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        val pref = MainApplication.getPreferences(ctx)
        if (pref?.getBoolean("isRated", false) == false) {
            MainApplication.appOpenTime = Helper.timeInMinutes
        }
        if (pref?.getBoolean("FirstOpen", true) == true) {
            Helper.setUpNotifications(ctx)
            pref?.edit()?.putBoolean("FirstOpen", false)?.apply()
        }
    }

    /** The process start: what follows the package-name check, then the manifest's providers. */
    fun processStart() {
        behindPackageCheck()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${RuntimeEnvironment.getApplication().packageName}.androidx-startup")
    }

    /** Launches the app from its launcher and returns MainActivity once the splash has handed over. */
    fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        processStart()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)
            .setup().get()
        var started: Intent? = null
        waitUntil { started = shadowOf(app).nextStartedActivity; started != null }
        main = Robolectric.buildActivity(MainActivity::class.java, started).setup()
        waitUntil { splash.isFinishing }
        return main.get()
    }

    /** Runs the main looper, and waits on the real clock for work on the IO dispatcher. */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
