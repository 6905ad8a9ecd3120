/*
 * Asks the repository for a document URL through ThirdDocumentPrimaryUrlLoader. The view model's
 * creditRepository must be a CreditRepositoryImpl, or the cast throws ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.ThirdDocumentPrimaryUrlLoader

internal suspend fun CreditApplicationStepOneViewModel.fetchCreditDataJob(): Any? {
    val repository = creditRepository as CreditRepositoryImpl
    return repository.fetchDocumentUrl({ ThirdDocumentPrimaryUrlLoader(repository)(it) })
}
