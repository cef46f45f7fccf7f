/*
 * Shows a bottom sheet with a switch that turns a daily reminder broadcast on or off, plus buttons
 * for rating, sharing, the store, contact and two web pages. The switch is set from shared
 * preferences when the view is created. setUpNotification writes it back after it schedules or
 * cancels one broadcast PendingIntent through AlarmManager. The switch work and every button
 * action run on MainActivity.scope, and the switch stays disabled until its work ends back on the
 * main thread.
 */
package com.oblatra.dialogs

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.oblatra.MainActivity
import com.oblatra.R
import com.oblatra.databinding.DialogBottomSheetFragmentBinding
import com.oblatra.helpers.Helper
import com.oblatra.helpers.MainApplication
import com.oblatra.helpers.NotificationReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and read null-safely everywhere, so calls made before the view exists do
     * nothing.
     */
    var binding: DialogBottomSheetFragmentBinding? = null
    private var preferences: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disable title bar
        if (dialog != null) dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferences = MainApplication.getPreferences(context)
        // A missing key counts as on; only a missing preferences object shows the switch off.
        binding?.notificationsSwitch?.isChecked =
            preferences?.getBoolean(NOTIFICATIONS, true) ?: false
        // The switch is disabled until setUpNotification returns, so a second toggle cannot start
        // while the alarm is being changed.
        binding?.notificationsSwitch?.setOnCheckedChangeListener { button, notificationON ->
            button.isEnabled = false
            MainActivity.scope.launch {
                setUpNotification(notificationON)
                withContext(Dispatchers.Main) {
                    button.isEnabled = true
                }
            }
        }
        // closeDialogBtn matches no branch in onClick, so tapping it only dismisses the sheet.
        val arr = arrayOf(
            R.id.rateApp, R.id.shareApp, R.id.ourApps, R.id.contactUs,
            R.id.website, R.id.privacyPolicy, R.id.closeDialogBtn
        )
        for (buttonId in arr) {
            // Ids that the inflated layout lacks give null here and get no listener.
            val button = view.findViewById<View>(buttonId)
            button?.setOnClickListener {
                Helper.buttonHandler(it) { MainActivity.scope.launch { onClick(it) } }
            }
        }
    }

    fun onClick(view: View?) {
        // Dismiss runs first for every id, then at most one branch below matches.
        dismiss()
        val id = view?.id
        if (id == R.id.rateApp) {
            Helper.rate(context)
        } else if (id == R.id.shareApp) {
            Helper.share(context)
        } else if (id == R.id.ourApps) {
            Helper.gotoStore(context)
        } else if (id == R.id.contactUs) {
            Helper.contactUs(context)
        } else if (id == R.id.website) {
            Helper.gotoLink(
                context,
                "https://developer-apps.example"
            )
        } else if (id == R.id.privacyPolicy) {
            Helper.gotoLink(
                context,
                "https://sites.google.com/view/example-app/privacy-policy"
            )
        }

    }

    fun setUpNotification(turnOn: Boolean) {
        val intent = Intent(context, NotificationReceiver::class.java)
        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // From Android 12 a PendingIntent must state whether it is mutable, so FLAG_IMMUTABLE is
        // added there.
        val pendingFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        // On and off build the same intent with the same request code, so cancel matches the alarm
        // set earlier.
        val pendingIntent = PendingIntent.getBroadcast(context, 7, intent, pendingFlag)
        if (turnOn) {
            // The alarm repeats daily from the next 11:45.
            alarmManager?.setRepeating(
                AlarmManager.RTC_WAKEUP, Helper.nextReminderTime.timeInMillis,
                AlarmManager.INTERVAL_DAY, pendingIntent
            )
            // The preference is written only after the alarm call, and onViewCreated reads it to
            // set the switch next time.
            preferences?.edit()?.putBoolean(NOTIFICATIONS, true)?.apply()
        } else {
            alarmManager?.cancel(pendingIntent)
            preferences?.edit()?.putBoolean(NOTIFICATIONS, false)?.apply()
        }
    }

    companion object {
        const val TAG: String = "BottomSheetDialog"

        private const val NOTIFICATIONS = "notifications"
    }
}
