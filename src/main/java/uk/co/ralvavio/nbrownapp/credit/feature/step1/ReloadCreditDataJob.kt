/*
 * Asks the repository for a document URL through ThirdDocumentSecondaryUrlLoader. The view model's
 * creditRepository must be a CreditRepositoryImpl, or the cast throws ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.ThirdDocumentSecondaryUrlLoader

internal suspend fun CreditApplicationStepOneViewModel.reloadCreditDataJob(): Any? {
    val repository = creditRepository as CreditRepositoryImpl
    return repository.fetchDocumentUrl({ ThirdDocumentSecondaryUrlLoader(repository)(it) })
}
