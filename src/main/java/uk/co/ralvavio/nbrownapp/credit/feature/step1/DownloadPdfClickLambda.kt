/*
 * Wraps a PDF download callback so that each click first records a DOWNLOAD_PDF analytics event.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.core.analytics.ContentAction
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

internal class DownloadPdfClickLambda(
    private val activity: CreditApplicationActivity?,
    private val onDownloadPdfClick: (ReadMoreItem) -> Unit
) : (ReadMoreItem) -> Unit {
    override fun invoke(item: ReadMoreItem) {
        // Both steps sit inside this block, so with a null activity the wrapped download callback
        // is not called either.
        activity?.apply {
            trackTermsAnalytics(item.title, ContentAction.DOWNLOAD_PDF)
            onDownloadPdfClick(item)
        }
    }
}
