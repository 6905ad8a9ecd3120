/*
 * Composable holder for a previous-document button that keeps its click callback as a field and
 * needs only a scope at call time.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.TextButton

class PreviousButtonLambda(
    private val onPreviousDocumentClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            // The stored callback runs on click, with PreviousDocumentContent as the button label.
            TextButton(onClick = onPreviousDocumentClick) {
                PreviousDocumentContent()
            }
            // The spacer sits in the same column after the button, so the 16 dp gap always falls
            // below it.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
