/*
 * Composable wrapper that holds a navigator, a document list and a PDF download callback, and on
 * each invocation renders DocumentsList with exactly those values.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator

class DocumentsListContentLambda(
    private val navigator: Navigator,
    private val documents: List<DocumentItem>,
    private val onDownloadPdfClick: (ReadMoreItem) -> Unit,
) {
    @Composable
    operator fun invoke() {
        DocumentsList(
            navigator,
            documents,
            onDownloadPdfClick
        )
    }
}
