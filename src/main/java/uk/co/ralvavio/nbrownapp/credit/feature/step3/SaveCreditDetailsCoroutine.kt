/*
 * Runs a PcciDocumentFetch for the given credit details through the repository's executeForString
 * and returns its result as Any. It follows the same cast-and-wrap path as fetchAgreementDocument.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.PcciDocumentFetch
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails

internal suspend fun CreditApplicationStepThreeViewModel.saveCreditDetails(creditDetails: CreditDetails): Any {
    val repository = creditRepository as CreditRepositoryImpl
    return repository.executeForString(
        function = PcciDocumentFetch(
            repository = repository,
            creditDetails = creditDetails
        )::invoke
    )
}
