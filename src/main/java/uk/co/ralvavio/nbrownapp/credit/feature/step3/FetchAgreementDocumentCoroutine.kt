/*
 * Requests the agreement document for the given customer name, address and credit details. It
 * builds an AgreementDocumentFetcher around the view model's repository and hands the fetcher's
 * invoke to executeForString, returning that result as Any.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import uk.co.ralvavio.nbrownapp.credit.data.AgreementDocumentFetcher
import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest

internal suspend fun CreditApplicationStepThreeViewModel.fetchAgreementDocument(
    customerName: String,
    customerAddress: GetAgreementDocumentRequest.Address,
    creditDetails: CreditDetails
): Any {
    // The cast throws ClassCastException when creditRepository is some other implementation.
    val repository = creditRepository as CreditRepositoryImpl
    return repository.executeForString(
        function = AgreementDocumentFetcher(
            repository = repository,
            customerName = customerName,
            customerAddress = customerAddress,
            creditDetails = creditDetails
        )::invoke
    )
}
