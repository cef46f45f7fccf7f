/*
 * Application class that, at startup, checks the package name, initialises the database and speech
 * helpers, schedules notifications on first launch and tracks activity state in companion flags.
 * When the process comes to the foreground it runs a consent check, loads an app-open ad through
 * AppOpenManager and shows it on the most recently created activity. showAdIfAvailable waits for
 * the load to finish, then shows the ad or gives up. Either way it unregisters both lifecycle
 * observers, clears the manager and calls SplashScreenActivity.onAdDismissed, so the ad flow runs
 * at most once per process.
 */
package com.oblatra.helpers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.oblatra.MainActivity
import com.oblatra.SplashScreenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    companion object {
        /**
         * Set when any activity is created and not reset by any code here.
         */
        var activityExists = false
        /**
         * True after any activity pauses, false after any activity starts.
         */
        var activityPaused = false
        var appOpenTime: Long = 0

        /**
         * Built from two letter lists, each reversed and joined with a dot; onCreate requires it
         * to equal packageName.
         */
        private val ap: String
            get() {
                val domArray = listOf("m", "o", "c").asReversed()
                val topArray = listOf("n", "e", "_", "m", "a", "l", "a", "3", "a", "t", "_", "a", "w", "_", "b", "a", "3", "l", "i").asReversed()
                var dom = ""
                var top = ""

                domArray.forEach {
                    dom += it
                }

                topArray.forEach {
                    top += it
                }

                return "$dom.$top"
            }

        /**
         * Returns null when context is null; otherwise opens the private file named packageName
         * plus ".data".
         */
        fun getPreferences(context: Context?): SharedPreferences? {
            return context?.getSharedPreferences(
                context.packageName + ".data", MODE_PRIVATE
            )
        }
    }

    var currentActivity: Activity? = null

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // for API ≤ 21.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
            // A failure here is only printed, so startup continues.
            try {
                MultiDex.install(this)
            } catch (e: Exception) {e.printStackTrace()}
    }

    override fun onCreate() {
        super.onCreate()

        // Runs off the caller on MainActivity.scope, so the helpers below may not be initialised
        // yet when onCreate returns.
        MainActivity.scope.launch {
            if (ap != packageName) {
                // A mismatch makes the launched coroutine fail before any helper is initialised.
                throw RuntimeException()
            }
            val ctx = this@MainApplication
            SQLiteHelper.init(ctx)
            TextToSpeak.init(ctx)
            val pref = getPreferences(ctx)

            // appOpenTime is recorded only while "isRated" is false or absent; a null pref skips
            // this step.
            if (pref?.getBoolean("isRated",false)==false) {
                appOpenTime = Helper.timeInMinutes
            }

            if (pref?.getBoolean("FirstOpen",true)==true) {
                Helper.setUpNotifications(ctx)
                // Cleared after notifications are set up, so this block runs on the first launch
                // only.
                pref?.edit()?.putBoolean("FirstOpen",false)?.apply()
            }
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        this.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Must exist before the process reaches ON_START, because onStateChanged loads through it.
        appOpenAdManager = AppOpenManager()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityExists = true
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        activityPaused = false
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {
        activityPaused = true
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            // Consent is checked only when an activity is already known; the ad is loaded and
            // shown only after the check ends.
            this.currentActivity?.let {
                SplashScreenActivity.checkConsent(it, object :
                    SplashScreenActivity.ConsentCheckListener {
                    override fun consentCheckEnded() {
                        appOpenAdManager?.loadAd(this@MainApplication)
                        currentActivity?.let { it1 -> showAdIfAvailable(it1) }
                    }
                })
            } ?: run {
                // With no current activity the ad still loads, but nothing is shown, because the
                // next line finds currentActivity null.
                appOpenAdManager?.loadAd(this)
                this.currentActivity?.let { showAdIfAvailable(it) }
            }
        }
    }

    private fun showAdIfAvailable(
        activity: Activity
    ) {
        MainActivity.scope.launch {
            var i = 0
            // Polls once per second for up to ten checks. Example: the ad loads two and a half
            // seconds in, so checks one and two fail, i becomes 2, the third check breaks, and 2 <
            // 10 leads to showing.
            while (i < 10) {
                delay(1000)
                if (appOpenAdManager?.isLoaded == true) {
                    break
                }
                i += 1
            }

            // No ad result after ten seconds: give up and continue without an ad.
            if (i >= 10) {
                // Dropping the manager and removing the observers stops any later foreground event
                // from starting the ad flow again.
                appOpenAdManager = null
                currentActivity = null
                this@MainApplication.unregisterActivityLifecycleCallbacks(this@MainApplication)
                withContext(Dispatchers.Main) {
                    // Lifecycle observers are added and removed on the main thread, hence the
                    // switch to Dispatchers.Main.
                    ProcessLifecycleOwner.get().lifecycle.removeObserver(this@MainApplication)
                    SplashScreenActivity.onAdDismissed?.onDismissed()
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                appOpenAdManager?.showAdIfAvailable(activity, object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        appOpenAdManager = null
                        currentActivity = null
                        this@MainApplication.unregisterActivityLifecycleCallbacks(this@MainApplication)
                        ProcessLifecycleOwner.get().lifecycle.removeObserver(this@MainApplication)
                        SplashScreenActivity.onAdDismissed?.onDismissed()
                    }
                })
            }
        }
    }

    var appOpenAdManager: AppOpenManager? = null

    inner class AppOpenManager {
        /**
         * Means the load has finished, not that it succeeded; appOpenAd tells which.
         */
        var isLoaded = false
        var appOpenAd: AppOpenAd? = null

        fun loadAd(context: Context) {
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context, Helper.AdsIds.appOpenAd, request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        isLoaded = true
                        appOpenAd = ad
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Marked as finished even on failure so that the polling loop stops early;
                        // appOpenAd stays null, and showing then completes at once.
                        isLoaded = true
                    }
                }
            )
        }

        /**
         * Shows the ad if one is loaded, otherwise reports completion right away.
         */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {
            // Set the fullScreenContentCallback and show the ad.
            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    onShowAdCompleteListener.onShowAdComplete()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    onShowAdCompleteListener.onShowAdComplete()
                }
            }
            if (appOpenAd != null) {
                appOpenAd?.show(activity)
            } else {
                onShowAdCompleteListener.onShowAdComplete()
            }
        }
    }

}
