/*
 * Binds one ReadMoreItem to onDownloadPdfClick, giving a () -> Unit that passes that item.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

class DownloadPdfClickAction(
    private val onDownloadPdfClick: (ReadMoreItem) -> Unit,
    private val item: ReadMoreItem
) : () -> Unit {
    override fun invoke() {
        onDownloadPdfClick(item)
    }
}
