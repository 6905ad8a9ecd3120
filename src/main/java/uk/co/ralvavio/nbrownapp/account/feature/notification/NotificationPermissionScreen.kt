/*
 * Shows the notification settings screen. NotificationPermissionScreen reads the
 * POST_NOTIFICATIONS permission through Accompanist and passes a granted flag and four click
 * actions to NotificationPermissionBody, which holds no state of its own. The body draws an app
 * bar and, under it, either the request content or the enabled content. The permission result
 * callback and the request action share one remembered state, triggerPermissionEffectSignal. The
 * back and app-settings actions both get the current Activity, which may be null.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

import android.Manifest
import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import strings.R
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationPermissionScreen() {
    // This is null when the context is not an Activity, and the actions receive it as null.
    val activity = LocalContext.current as? Activity

    // Remembered, so the result callback and the request action hold the same state object across
    // recompositions; it starts at Long.MAX_VALUE.
    val triggerPermissionEffectSignal = remember { mutableStateOf(Long.MAX_VALUE) }

    // rememberPermissionState keeps the permission state across recompositions; the callback built
    // here runs when the system answers a request.
    val postNotificationsPermission = rememberPermissionState(
        Manifest.permission.POST_NOTIFICATIONS,
        onPermissionResult = PermissionResultCallback(activity, triggerPermissionEffectSignal)
    )

    // Any status other than Granted, including a denied one, counts as not granted, so the request
    // content shows.
    val permissionGranted = postNotificationsPermission.status == PermissionStatus.Granted
    NotificationPermissionBody(
        granted = permissionGranted,
        onPermissionRequestClick = remember(triggerPermissionEffectSignal, postNotificationsPermission) {
            // Keyed on both state objects, so this action is rebuilt only when one of them
            // changes; the other three actions are built anew on each recomposition.
            RequestPermissionAction(postNotificationsPermission, triggerPermissionEffectSignal)
        },
        onDisablePermissionClick = OpenAppSettingsAction(activity),
        onBackClick = FinishActivityAction(activity)
    )
}

@Composable
fun NotificationPermissionBody(
    granted: Boolean,
    onPermissionRequestClick: () -> Unit,
    onDisablePermissionClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(text = stringResource(R.string.notifications)) },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    // A null contentDescription leaves the back arrow without a spoken label.
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = MaterialTheme.colors.surface
        )
        // Fills the height left below the app bar.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Not granted shows the request and "not now" buttons; granted shows the disable
            // button.
            if (!granted) {
                NotificationsPermissionContent(onPermissionRequestClick, onBackClick)
            } else if (granted) {
                // The disable click runs whatever onDisablePermissionClick is, which the screen
                // sets to OpenAppSettingsAction.
                NotificationsEnabledContent(onDisablePermissionClick)
            }
        }
    }
}

/**
 * Shown once the permission is granted: an icon, an explanation and an outlined button whose click
 * is passed in, padded 16 dp with 20 dp between children.
 */
@Composable
fun NotificationsEnabledContent(onDisableClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // align(CenterHorizontally) centres only the icon within the column.
        Icon(
            imageVector = Icons.Filled.Notifications,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = stringResource(R.string.notifications_enabled_description),
            fontSize = TextSizes.fontSize16,
            textAlign = TextAlign.Center
        )
        OutlinedButton(onClick = onDisableClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.disable_notifications))
        }
    }
}

/** Asks for notifications, or lets the user go back without. */
@Composable
fun NotificationsPermissionContent(onPermissionRequestClick: () -> Unit, onBackClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.Notifications,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = stringResource(R.string.enable_notifications_description),
            fontSize = TextSizes.fontSize16,
            textAlign = TextAlign.Center
        )
        // The filled, full-width button runs the permission request action.
        Button(onClick = onPermissionRequestClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.enable_notifications))
        }
        // "Not now" reuses onBackClick, so declining leaves the screen the same way the app-bar
        // arrow does.
        TextButton(onClick = onBackClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.not_now))
        }
    }
}
