/*
 * Downloads the creditChecksAndYourInformation snippet file, whose location comes from the
 * DocumentUrlsConfig passed on each call.
 */
package uk.co.ralvavio.nbrownapp.credit.data

internal class SecondDocumentPrimaryUrlLoader(
    private val repository: CreditRepositoryImpl) {

    suspend operator fun invoke(
        config: DocumentUrlsConfig
    ) = repository.creditDocumentsService.downloadFile(config.creditChecksAndYourInformation.snippet)
}
