/*
 * Requests the explanation document as a PDF, sending only the trading title read from the current
 * auth state on each call.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import uk.co.ralvavio.nbrownapp.credit.data.documents.GetExplanationDocumentRequest

internal class ExplanationDocumentFetchAlt(
    private val repository: CreditRepositoryImpl
) {

    suspend operator fun invoke() = repository.creditService.getExplanationPdf(
        GetExplanationDocumentRequest(tradingTitle = repository.loggedInAuthState.accountTradingTitle)
    )
}
