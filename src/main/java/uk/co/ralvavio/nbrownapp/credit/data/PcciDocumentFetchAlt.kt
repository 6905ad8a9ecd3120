/*
 * Requests the PCCI document as a PDF, pairing the stored creditDetails with the trading title
 * read from auth state at call time.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetPcciDocumentRequest

internal class PcciDocumentFetchAlt(
    private val repository: CreditRepositoryImpl,
    private val creditDetails: CreditDetails
) {

    /**
     * PcciDocumentRunner uses this PDF call, not the HTML one in PcciDocumentFetch.
     */
    suspend operator fun invoke() = repository.creditService.getPcciPdf(
        GetPcciDocumentRequest(
            tradingTitle = repository.loggedInAuthState.accountTradingTitle,
            creditDetails = creditDetails
        )
    )
}
