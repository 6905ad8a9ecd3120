package uk.co.ralvavio.nbrownapp.credit.feature.step1

import kotlinx.coroutines.flow.internal.b_2
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

class PdfItemClickHandler(
    private val viewModel: CreditApplicationStepOneViewModel,
    private val activity: CreditApplicationActivity,
) : (ReadMoreItem) -> Unit {
    override fun invoke(item: ReadMoreItem) {
        // Items with no contentProvider are skipped, so the !! below runs only after a non-null
        // check.
        val pdfItem = item.takeIf { it.contentProvider != null } ?: return
        // The file name is the title plus .pdf; for example, the title Terms gives Terms.pdf.
        b_2.a0(
            viewModel,
            activity,
            "${item.title}.pdf",
            pdfItem.contentProvider!!,
            UploadSelectedUri(
                viewModel = viewModel,
                item = item,
            ),
            LaunchViewModelScope(viewModel = viewModel),
        )
    }
}
