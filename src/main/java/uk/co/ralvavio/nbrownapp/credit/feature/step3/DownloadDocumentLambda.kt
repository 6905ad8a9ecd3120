/*
 * Binds one CreditDocument to a click callback, so invoking this with no arguments passes that
 * document on.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

class DownloadDocumentLambda(
    private val onDownloadDocumentClick: (CreditDocument) -> Unit,
    private val document: CreditDocument
) : () -> Unit {
    override fun invoke() {
        onDownloadDocumentClick(document)
    }
}
