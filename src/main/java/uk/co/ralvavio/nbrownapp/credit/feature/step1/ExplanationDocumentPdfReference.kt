/*
 * Fetches the explanation document as an InputStream: the receiver is cast to
 * CreditRepositoryImpl, so any other CreditDataMarker throws, and executeForStream runs an
 * ExplanationDocumentFetchAlt built on that same repository.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.credit.data.CreditDataMarker
import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.ExplanationDocumentFetchAlt

/**
 * Method reference for executing Explanation Document PDF fetch
 */
class ExplanationDocumentPdfReference(private val receiver: CreditDataMarker) {
    suspend operator fun invoke(): result.Result<java.io.InputStream> {
        val repository = receiver as CreditRepositoryImpl
        return repository.executeForStream { ExplanationDocumentFetchAlt(repository)() }
    }
}
