package uk.co.ralvavio.nbrownapp.credit.data

import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetPcciDocumentRequest

internal class PcciDocumentFetch(
    private val repository: CreditRepositoryImpl,
    private val creditDetails: CreditDetails
) {

    /**
     * Same GetPcciDocumentRequest as PcciDocumentFetchAlt, sent to getPcciHtml; authId is read at
     * call time.
     */
    suspend operator fun invoke() = repository.creditService.getPcciHtml(
        GetPcciDocumentRequest(
            authId = repository.loggedInAuthState.authId,
            creditDetails = creditDetails
        )
    )
}
