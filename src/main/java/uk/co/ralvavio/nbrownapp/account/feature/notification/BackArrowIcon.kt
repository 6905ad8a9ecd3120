/*
 * Draws the outlined Material back arrow that NotificationTopBarLambda places inside a clickable
 * IconButton.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.runtime.Composable

@Composable
fun BackArrowIcon() {
    Icon(
        imageVector = Icons.Outlined.ArrowBack,
        contentDescription = null,
    )
}
