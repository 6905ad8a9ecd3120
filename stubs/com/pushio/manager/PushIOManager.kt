// Stand-in for the Responsys push SDK's manager (com.pushio.manager.PushIOManager), which no registry serves.
// It keeps a device id and the device token in the app's preferences and posts the pushes it is handed as notifications.
package com.pushio.manager

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(message.data["title"] ?: context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(alert)
            .setAutoCancel(true)
            .build()
        manager.notify((message.data[KEY_ENGAGEMENT_ID] ?: alert).hashCode(), notification)
    }

    companion object {
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_DEVICE_TOKEN = "device_token"
        private const val KEY_ENGAGEMENT_ID = "ei"
        private const val CHANNEL = "pushio"

        @Volatile
        private var instance: PushIOManager? = null

        @JvmStatic
        fun getInstance(context: Context): PushIOManager =
            instance ?: synchronized(this) { instance ?: PushIOManager(context.applicationContext).also { instance = it } }
    }
}
