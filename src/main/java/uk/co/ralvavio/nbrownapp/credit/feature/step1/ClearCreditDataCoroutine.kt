/*
 * Extends the step-one view model to fetch a document URL from its repository, using a
 * SecondDocumentPrimaryUrlLoader built on that same repository, and returns the result untyped.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.SecondDocumentPrimaryUrlLoader

@Suppress("UnusedPrivateProperty", "FunctionNaming")
internal suspend fun CreditApplicationStepOneViewModel.clearCreditData(): Any? {
    val repo = creditRepository as CreditRepositoryImpl
    return repo.fetchDocumentUrl({ SecondDocumentPrimaryUrlLoader(repo)(it) })
}
