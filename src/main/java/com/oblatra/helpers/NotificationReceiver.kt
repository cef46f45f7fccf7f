/*
 * Posts a practice reminder notification when a broadcast arrives, unless
 * MainApplication.activityExists is true. onReceive builds an intent that opens MainActivity with
 * the practiceNextLevel extra and wraps it in a pending intent. It then builds the notification,
 * creates its channel on Android 8 and later, and posts it. Any exception is printed and swallowed
 * so the broadcast does not crash the receiver.
 */
package com.oblatra.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.oblatra.MainActivity
import com.oblatra.R

class NotificationReceiver : BroadcastReceiver() {

    /**
     * The channel id, channel name and pending-intent request code are fixed, so every post reuses
     * the same channel and pending intent.
     */
    companion object {
        private const val channelId = "EveryDayPracticeChannel"
        private const val channelName = "EveryDayPracticeNotification"
        private const val requestCode = 7
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // Nothing is posted while MainApplication.activityExists is true or when no context is
            // supplied.
            if (MainApplication.activityExists || context == null)
                return

            val mIntent = Intent(context, MainActivity::class.java)
            mIntent.putExtra("practiceNextLevel", true)
            // The fixed request code 7 with FLAG_UPDATE_CURRENT reuses one pending intent and
            // replaces its extras on each post. From API 31 the mutability flag is required.
            val mPendingIntent: PendingIntent = PendingIntent.getActivity(
                context, requestCode, mIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

            val mBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_stat_name)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.r))
                    .setContentTitle("حان وقت التدرب")
                    .setContentText("فقط 10 دقائق تحتاجها لتطوير مهارتك في الانجليزية ").setDefaults(Notification.DEFAULT_SOUND)
                    .setContentIntent(mPendingIntent).setAutoCancel(true)
                    .setColor(ContextCompat.getColor(context, R.color.colorPrimary))

            // A failed cast leaves this null, and the safe calls below then skip both channel
            // creation and posting.
            val mNotificationManager: NotificationManager? =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance: Int = NotificationManager.IMPORTANCE_DEFAULT

                // Creating a channel with an id that already exists does not add a second channel,
                // so repeating this on each broadcast keeps a single channel.
                val notificationChannel = NotificationChannel(channelId, channelName, importance)
                mNotificationManager?.createNotificationChannel(notificationChannel)
                mBuilder.setChannelId(channelId)
            }

            // A fixed id means each new reminder replaces the previous one instead of stacking.
            val id = 1
            mNotificationManager?.notify(id, mBuilder.build())


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
