/*
 * Draws a centred loading row: a 24dp spinner with a 3dp stroke, then LoadingContent, which
 * AnimatedVisibility shows or hides as showExplanation says.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ExplanationLambda(private val showExplanation: Boolean) {
    @Composable
    internal operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(size = 24.dp),
                    strokeWidth = 3.dp,
                )
                // The spinner is always drawn and only this part depends on the flag. The flag is
                // a constructor value, so it changes only when a new instance is composed.
                AnimatedVisibility(visible = showExplanation) {
                    LoadingContent()
                }
            }
        }
    }
}
