/*
 * Shows a document's title row with its download action, passing both arguments unchanged to
 * DocumentTitleRow.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable

@Composable
fun DocumentTitleContent(
    title: String,
    onDownloadDocumentClick: () -> Unit
) {


        DocumentTitleRow(
            title = title,
            onDownloadDocumentClick = onDownloadDocumentClick
        )

}
