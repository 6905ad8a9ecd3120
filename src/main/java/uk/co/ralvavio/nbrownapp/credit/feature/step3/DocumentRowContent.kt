/*
 * Composable block for one credit document: a title row with a download action sits above the
 * document's HTML text, whose contact actions are routed through the host activity and
 * application.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import basket.CreditCompat

internal class DocumentRowContent(
    private val document: CreditDocument,
    private val onDownloadDocumentClick: (CreditDocument) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        // The safe cast gives null when the context is not an Activity; WebViewNavigationAction
        // then ignores every action.
        val activity = context as? Activity
        // A null here, for an application that is not CreditCompat, disables those actions in the
        // same way.
        val creditCompat = context.applicationContext as? CreditCompat

        Column(
            modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // document.index is resolved as a string resource id, and the download lambda captures
            // this document.
            DocumentTitleRow(stringResource(document.index), DownloadDocumentLambda(onDownloadDocumentClick, document))
            HtmlFormattedText(
                htmlText = document.html,
                onNavigateToWebView = WebViewNavigationAction(activity, creditCompat),
                modifier = Modifier.padding(bottom = 20.dp),
            )
        }
    }
}
