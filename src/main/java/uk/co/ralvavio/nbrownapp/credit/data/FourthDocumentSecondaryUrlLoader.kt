/*
 * Downloads the paperless HTML file, whose location comes from the DocumentUrlsConfig passed on
 * each call.
 */
package uk.co.ralvavio.nbrownapp.credit.data

internal class FourthDocumentSecondaryUrlLoader(
    private val repository: CreditRepositoryImpl) {

    suspend operator fun invoke(
        config: DocumentUrlsConfig
    ) = repository.creditDocumentsService.downloadFile(config.paperless.html)
}
