/*
 * Casts the view model's creditRepository to CreditRepositoryImpl, then runs
 * ExplanationDocumentFetch through executeForString and returns its result as Any?.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.ExplanationDocumentFetch

class LoadOptionsCoroutine(
    private val viewModel: CreditApplicationStepOneViewModel
) {
    suspend operator fun invoke(): Any? {
        val repository = viewModel.creditRepository as CreditRepositoryImpl
        return repository.executeForString { ExplanationDocumentFetch(repository)() }
    }
}
