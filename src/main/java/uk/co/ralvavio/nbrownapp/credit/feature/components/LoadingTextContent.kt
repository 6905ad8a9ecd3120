/*
 * Shows a loading state with the given text by delegating to LoadingContent.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.LoadingContent

@Composable
fun LoadingTextContent(
    loadingText: String
) {
    LoadingContent(loadingText)
}
