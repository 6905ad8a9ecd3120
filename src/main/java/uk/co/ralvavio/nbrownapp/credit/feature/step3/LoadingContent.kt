/*
 * Object with a composable invoke, so LoadingContent() shows a fixed loading text.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object LoadingContent {
    @Composable
    operator fun invoke() {
        Text(
            text = "Loading your documents"
        )
    }
}
