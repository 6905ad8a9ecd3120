package uk.co.ralvavio.nbrownapp.credit.data

import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetPcciDocumentRequest

internal class PcciDocumentFetch(
    private val repository: CreditRepositoryImpl,
    private val creditDetails: CreditDetails
) {

    /**
     * Same GetPcciDocumentRequest as PcciDocumentFetchAlt, sent to getPcciHtml; tradingTitle is read at
     * call time.
     */
    suspend operator fun invoke() = repository.creditService.getPcciHtml(
        GetPcciDocumentRequest(
            tradingTitle = repository.loggedInAuthState.accountTradingTitle,
            creditDetails = creditDetails
        )
    )
}
