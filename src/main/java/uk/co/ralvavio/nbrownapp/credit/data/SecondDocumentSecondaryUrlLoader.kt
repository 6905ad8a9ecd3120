/*
 * Downloads the creditChecksAndYourInformation HTML file, whose location comes from the
 * DocumentUrlsConfig passed on each call.
 */
package uk.co.ralvavio.nbrownapp.credit.data

internal class SecondDocumentSecondaryUrlLoader(
    private val repository: CreditRepositoryImpl) {

    suspend operator fun invoke(
        config: DocumentUrlsConfig
    ) = repository.creditDocumentsService.downloadFile(config.creditChecksAndYourInformation.html)
}
