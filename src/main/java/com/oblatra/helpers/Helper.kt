/*
 * Static helpers for ad SDK setup and ad requests, a tap debounce for buttons, Play Store, share,
 * email and link intents, and a daily reminder alarm. Each intent helper takes a nullable Context
 * and starts nothing when it is null. Failures to start an activity are caught, and the two store
 * helpers fall back to gotoLink with a web address. setUpNotifications reads nextReminderTime for
 * the first trigger, and AdsIds assembles ad unit ID strings from two private parts.
 */
package com.oblatra.helpers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.oblatra.R
import java.util.Calendar
import java.util.Date

class Helper {
    companion object {

        fun initAds(context: Context?) {
            if (context != null) MobileAds.initialize(context)
        }

        /**
         * Disables the button so repeated taps are ignored, runs the block on the main thread
         * after the current message, then re-enables the button 500 ms later.
         */
        fun buttonHandler(button: View?, block: Runnable?) {
            button?.isEnabled = false
            val handler = Handler(Looper.getMainLooper())
            handler.post(block ?: return)
            Handler(Looper.getMainLooper()).postDelayed({
                button?.isEnabled = true
            }, 500)
        }

        /**
         * Integer division truncates toward the current whole minute since the epoch, so 90,000 ms
         * gives 1.
         */
        val timeInMinutes: Long
            get() {
                val date = Date()
                return date.time / 1000 / 60
            }

        /**
         * Opening a market URI throws when no app handles it, and the catch then opens the web
         * store page in a browser instead.
         */
        fun gotoStore(context: Context?) {
            if (context != null) {
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://dev?id=1234567890123456789")
                        )
                    )
                } catch (e: Exception) {
                    gotoLink(context, "https://play.google.com/store/apps/dev?id=1234567890123456789")
                }
            }
        }

        /**
         * Builds the store page from this app's own package name, with the same fallback to a web
         * page as gotoStore.
         */
        fun rate(context: Context?) {
            if (context != null) {
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.packageName)
                        )
                    )
                } catch (e: Exception) {
                    gotoLink(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
                }
            }
        }

        /**
         * The chooser lets the user pick the target app for the shared text, and its title comes
         * from a string resource.
         */
        fun share(context: Context?) {
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, context?.getString(R.string.ShareText))
                context?.startActivity(
                    Intent.createChooser(
                        sharingIntent, context.getString(R.string.ShareTextTitle)
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Opens a mail app through a mailto URI, with the app name as the subject; a missing mail
         * app is only logged.
         */
        fun contactUs(context: Context?) {
            try {
                val emailIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("mailto:apps@example.com"))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, context?.getString(R.string.app_name))
                context?.startActivity(emailIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Errors such as no activity for the URL are printed and not rethrown, so callers never
         * see them.
         */
        fun gotoLink(context: Context?, url: String) {
            if (context != null) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * The daily reminder's next time: 11:45 local time today, or tomorrow once today's has
         * passed.
         */
        val nextReminderTime: Calendar
            get() = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 11)
                set(Calendar.MINUTE, 45)
                set(Calendar.SECOND, 0)
                // At 12:00, today's 11:45 has already passed, so the trigger moves to 11:45
                // tomorrow; at 09:00 it stays today.
                if (timeInMillis < System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
            }

        /**
         * Schedules a daily wake-up alarm from nextReminderTime. The interval is 86,400,000 ms,
         * which is 24 hours.
         */
        fun setUpNotifications(context: Context?) {

            //create pending intent
            val alarmIntent =
                Intent(context, NotificationReceiver::class.java).let { intent ->
                    PendingIntent.getBroadcast(
                        context,
                        7,
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // FLAG_IMMUTABLE exists only from API 23, so older versions pass only
                            // FLAG_UPDATE_CURRENT; with the fixed request code 7, each call reuses
                            // the same PendingIntent, so rescheduling replaces the earlier alarm.
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                }
            (context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager?)
                ?.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    nextReminderTime.timeInMillis,
                    AlarmManager.INTERVAL_DAY,
                    alarmIntent
                )
        }

        /**
         * Each call builds a new request with default settings.
         */
        fun adRequest(): AdRequest {
            return AdRequest.Builder().build()
        }

    }
    /**
     * Each getter concatenates the ft prefix, the st part and a slash followed by that ad unit's
     * own suffix.
     */
    class AdsIds {
        companion object {
            val appOpenAd: String
                get() {
                    return ft + st + "/APP_OPEN_AD_UNIT_ID"
                }

            val nativeAd: String
                get() {
                    return ft + st + "/NATIVE_AD_UNIT_ID"
                }

            val nativeAd_1: String
                get() {
                    return ft + st + "/NATIVE_AD_1_UNIT_ID"
                }

            val nativeAd_2: String
                get() {
                    return ft + st + "/NATIVE_AD_2_UNIT_ID"
                }

            val nativeAd_3: String
                get() {
                    return ft + st + "/NATIVE_AD_3_UNIT_ID"
                }

            val interstitialAd: String
                get() {
                    return ft + st + "/INTERSTITIAL_AD_UNIT_ID"
                }

            val bannerAd: String
                get() {
                    return ft + st + "/BANNER_AD_UNIT_ID"
                }

            /**
             * Private getters that return constant parts, read only by the public ID getters
             * above.
             */
            private val ft: String
                get() {
                    return "ca-app-pub-"
                }

            private val st: String
                get() {
                    return "PUBLISHER_ID"
                }
        }
    }
}
