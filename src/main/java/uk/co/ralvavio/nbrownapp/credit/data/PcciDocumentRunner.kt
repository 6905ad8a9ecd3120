/*
 * Runs a PCCI PDF request through the repository's executeForStream, passing the bound invoke of a
 * new PcciDocumentFetchAlt built from creditDetails.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails

internal class PcciDocumentRunner(
    private val repository: CreditRepositoryImpl,
    private val creditDetails: CreditDetails

) {

    suspend operator fun invoke() = repository.executeForStream (
        PcciDocumentFetchAlt(
            repository = repository,
            creditDetails = creditDetails)::invoke
    )
}
