// Stand-in for the Responsys push SDK's manager (com.pushio.manager.PushIOManager), which no registry serves.
// It keeps a device id and the device token in the app's preferences and posts the pushes it is handed as notifications,
// whose tap opens the app's launcher with the push's link as data and its values as extras.
package com.pushio.manager

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID

class PushIOManager private constructor(private val context: Context) {
    private val prefs = context.getSharedPreferences("pushio_prefs", Context.MODE_PRIVATE)

    /** Made once per installation. */
    val deviceId: String
        get() = prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_ID, it).apply() }

    fun setDeviceToken(token: String) {
        prefs.edit().putString(KEY_DEVICE_TOKEN, token).apply()
    }

    /** Responsys pushes carry their engagement id. */
    fun isResponsysPush(message: RemoteMessage): Boolean = message.data.containsKey(KEY_ENGAGEMENT_ID)

    /** Shows the push's alert text as a notification. */
    @SuppressLint("MissingPermission")
    fun handleMessage(message: RemoteMessage) {
        val alert = message.data["alert"] ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val id = (message.data[KEY_ENGAGEMENT_ID] ?: alert).hashCode()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(message.data["title"] ?: context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(alert)
            .setContentIntent(tapIntent(message, id))
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }

    /** A tap opens the app's launcher with the push's link (its "uri") as data and the push's values (title, alert, c, ...) as extras. */
    private fun tapIntent(message: RemoteMessage, id: Int): PendingIntent {
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        message.data[KEY_LINK]?.let { open.data = Uri.parse(it) }
        message.data.forEach { (key, value) -> open.putExtra(key, value) }
        return PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_DEVICE_TOKEN = "device_token"
        private const val KEY_ENGAGEMENT_ID = "ei"
        private const val KEY_LINK = "uri"
        private const val CHANNEL = "pushio"

        /** Its state is all in the app's preferences, so any instance over the app's context is the same manager. */
        @JvmStatic
        fun getInstance(context: Context): PushIOManager = PushIOManager(context.applicationContext)
    }
}
