package uk.co.ralvavio.nbrownapp.credit.data

import uk.co.ralvavio.nbrownapp.credit.data.documents.GetExplanationDocumentRequest

internal class ExplanationDocumentFetch(
    private val repository: CreditRepositoryImpl
) {

    /**
     * Sends only tradingTitle; ExplanationDocumentFetchAlt sends this same request type to
     * getExplanationPdf.
     */
    suspend operator fun invoke() = repository.creditService.getExplanationHtml(
        GetExplanationDocumentRequest(tradingTitle = repository.loggedInAuthState.accountTradingTitle)
    )
}
