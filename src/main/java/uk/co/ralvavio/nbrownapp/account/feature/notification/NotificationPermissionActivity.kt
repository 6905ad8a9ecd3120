/*
 * Hosts the notification permission UI: onCreate first calls super, then sets
 * NotificationPermissionContent as the Compose content.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class NotificationPermissionActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            NotificationPermissionContent()
        }
    }
}
