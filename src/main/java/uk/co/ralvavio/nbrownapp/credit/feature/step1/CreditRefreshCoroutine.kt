/*
 * Suspending function object that has the view model's credit repository, cast to
 * CreditRepositoryImpl, fetch a document URL through a FourthDocumentPrimaryUrlLoader built on
 * that repository.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.FourthDocumentPrimaryUrlLoader

class CreditRefreshCoroutine(private val model: CreditApplicationStepOneViewModel) {
	suspend operator fun invoke() = (model.creditRepository as CreditRepositoryImpl).let {
		it.fetchDocumentUrl(
			{ config -> FourthDocumentPrimaryUrlLoader(it)(config) }
		)
	}
}
