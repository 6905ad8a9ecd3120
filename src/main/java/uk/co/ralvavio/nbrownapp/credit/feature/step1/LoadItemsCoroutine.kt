/*
 * Casts the view model's creditRepository to CreditRepositoryImpl and returns, as Any?, what
 * fetchDocumentUrl yields using a FirstDocumentPrimaryUrlLoader built on that repository.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.FirstDocumentPrimaryUrlLoader

class LoadItemsCoroutine(
    private val viewModel: CreditApplicationStepOneViewModel
) {
    suspend operator fun invoke(): Any? {
        val repository = viewModel.creditRepository as CreditRepositoryImpl
        return repository.fetchDocumentUrl({ FirstDocumentPrimaryUrlLoader(repository)(it) })
    }
}
