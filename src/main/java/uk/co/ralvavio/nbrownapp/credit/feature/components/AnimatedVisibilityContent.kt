/*
 * Lays out content shown by an animated visibility block inside a box inset 16dp at start, end and
 * bottom, with no top inset, anchored top-start.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The receiver scope goes unused in the body; it only limits callers to AnimatedVisibility
 * content.
 */
@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
