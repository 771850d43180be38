/*
 * Builds the ongoing, silent notification shown while a feature is active, and registers the
 * channel it posts to. Both methods use the same channel id string, so on Android O and later
 * createChannel must run before the built notification is posted. The notification shows a custom
 * layout naming the feature, and tapping it opens HomeActivity with a stop action and the feature
 * as a string extra.
 */
package app.notify

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import app.torch.FeatureType
import com.elrino.findphone.ui.screen.home.HomeActivity
import com.findmyphone.claptohand.phonefinder.phonelocation.R

object NotificationHelper {

    var uiModeManager: UiModeManager? = null

    @JvmStatic
    fun buildNotification(context: Context, feature: FeatureType): Notification {
        //untuk custom layout giao diện thông báo
        val rv = RemoteViews(context.packageName, R.layout.layout_notification)

        val featureName = context.getString(feature.nameResId)
        val statusText = context.getString(R.string.name_feature_is_active_tap_to_stop, featureName) + "\n"
        rv.setTextViewText(R.id.txt_notification_title, statusText)

        val builder = NotificationCompat.Builder(context, "FIND_PHONE_CHANNEL_ID")
        builder.priority = NotificationCompat.PRIORITY_HIGH
        builder.setOngoing(true)

        //nút tắt
        // notice: luôn luôn phải set extra dạng chuỗi (cho FeatureType enum)
        val intentStop = Intent(context, HomeActivity::class.java)
        intentStop.action = "ACTION_STOP_SERVICE"
        // Sends the enum constant's name as a String, so the receiving side has to map the string
        // back to a FeatureType.
        intentStop.putExtra("KEY_FEATURE", feature.name)

        // From Android S a mutability flag must be declared, so the intent is made immutable
        // there; older versions instead refresh the extras of any matching pending intent.
        val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The current time truncated to Int gives each built notification its own request code, so
        // pending intents are not shared between builds.
        val pendingIntentStop = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intentStop,
            pendingIntentFlag
        )!!
        // nhấn cả thông báo để tắt
        builder.setContentIntent(pendingIntentStop)

        //icon nhỏ trên status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Shows the foreground notification at once instead of letting the system delay it on
            // Android S and later.
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            builder.setSmallIcon(R.drawable.ic_small_icon_notify)
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher)
        }

        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())

        builder.setCustomContentView(rv)
        // The same RemoteViews serves both the collapsed and expanded states.
        builder.setCustomBigContentView(rv)

        builder.setAutoCancel(false)

        // silent notification: no sound, sonification attributes
        builder.setSound(null)

        return builder.build()
    }

    @JvmStatic
    fun createChannel(context: Context) {
        // Channels exist only from Android O; below it the builder's priority and null sound apply
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.channel_name)
            val descriptionText = context.getString(R.string.channel_description)
            val channel = NotificationChannel("FIND_PHONE_CHANNEL_ID", name, NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(null, null)
            channel.description = descriptionText
            channel.enableVibration(false)
            channel.setShowBadge(false)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
