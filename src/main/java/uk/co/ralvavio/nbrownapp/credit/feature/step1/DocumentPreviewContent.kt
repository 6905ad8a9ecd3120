/*
 * Holds one document item so it can be rendered later as composable document content.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.DocumentContent

internal class DocumentPreviewContent(
    private val document: DocumentItem,
) {
    @Composable
    operator fun invoke() = DocumentContent(document)
}
