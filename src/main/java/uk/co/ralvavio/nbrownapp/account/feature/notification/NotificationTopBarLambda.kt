/*
 * Returns a composable lambda that shows BackArrowIcon inside an IconButton, which calls
 * onBackClick when clicked.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

fun NotificationTopBarLambda(
    onBackClick: () -> Unit,
): @Composable () -> Unit = {
    IconButton(onClick = onBackClick) {
        BackArrowIcon()
    }
}
