/*
 * Firebase messaging service that passes Responsys pushes to PushIOManager. It also forwards every
 * new FCM token to PushIOManager and to AppsFlyer's uninstall tracking. Messages that
 * isResponsysPush rejects get only the default handling.
 */
package uk.co.ralvavio.nbrownapp.helpers

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pushio.manager.PushIOManager

class RalvaVioFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val pushIOManager: PushIOManager = PushIOManager.getInstance(applicationContext)
        if (pushIOManager.isResponsysPush(remoteMessage)) {
            // Adds an af entry holding a JSON string built around the message's c value before
            // handing it on. A missing c is written as the text null.
            remoteMessage.data["af"] = "{\"pid\":\"responsys_init\",\"is_retargeting\":\"true\",\"c\":\"" + remoteMessage.data["c"] + "\"}"
            pushIOManager.handleMessage(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val pushIOManager: PushIOManager = PushIOManager.getInstance(applicationContext)
        pushIOManager.setDeviceToken(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
