package uk.co.ralvavio.nbrownapp.credit.data

import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest

internal class AgreementDocumentFetch(
    private val repository: CreditRepositoryImpl,
    private val customerName: String,
    private val customerAddress: GetAgreementDocumentRequest.Address,
    private val creditDetails: CreditDetails
) {

    /**
     * tradingTitle is read from loggedInAuthState on each call, not stored at construction, so every
     * request uses the auth state current at that moment.
     */
    suspend operator fun invoke() = repository.creditService.getAgreementPdf(
        GetAgreementDocumentRequest(
            tradingTitle = repository.loggedInAuthState.accountTradingTitle,
            customerName = customerName,
            customerAddress = customerAddress,
            creditDetails = creditDetails
        )
    )

}
