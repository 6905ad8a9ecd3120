/*
 * Runs an agreement PDF request through the repository's executeForStream: a new
 * AgreementDocumentFetch is built from the stored customer and credit details, and only its bound
 * invoke is passed on.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest

internal class AgreementDocumentRunner(
    private val repository: CreditRepositoryImpl,
    private val customerName: String,
    private val customerAddress: GetAgreementDocumentRequest.Address,
    private val creditDetails: CreditDetails

) {

    /**
     * The trading title is read from auth state only when the bound reference runs, not when this
     * runner is built.
     */
    suspend operator fun invoke() = repository.executeForStream (
        AgreementDocumentFetch(
            repository = repository,
            customerName = customerName,
            customerAddress = customerAddress,
            creditDetails = creditDetails
        )::invoke
    )
}
