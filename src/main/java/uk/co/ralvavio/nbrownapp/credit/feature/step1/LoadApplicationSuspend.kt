/*
 * A suspending loader that asks the step-one view model's repository for a document URL. It gives
 * the repository a fetcher that delegates to FourthDocumentSecondaryUrlLoader over that same
 * repository, and it never uses the scope argument.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.FourthDocumentSecondaryUrlLoader

internal class LoadApplicationSuspend(
    private val model: CreditApplicationStepOneViewModel,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Precondition: model.creditRepository must be a CreditRepositoryImpl, or this cast throws
        // ClassCastException.
        val repository = model.creditRepository as CreditRepositoryImpl
        return repository.fetchDocumentUrl({ FourthDocumentSecondaryUrlLoader(repository)(it) })
    }
}
