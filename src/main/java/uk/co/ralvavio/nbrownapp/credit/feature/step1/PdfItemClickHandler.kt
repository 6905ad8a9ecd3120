/*
 * Handles a tap on a document item. In the view model's scope, it starts a document-creation flow
 * on the activity that saves the item's content as a PDF. Failure goes to LaunchViewModelScope and
 * success to UploadSelectedUri, both built on the same view model.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.lifecycle.viewModelScope
import java.io.InputStream
import kotlinx.coroutines.launch
import result.Result
import uk.co.ralvavio.nbrownapp.credit.feature.shared.launchCreateDocument
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

class PdfItemClickHandler(
    private val viewModel: CreditApplicationStepOneViewModel,
    private val activity: CreditApplicationActivity,
) : (ReadMoreItem) -> Unit {
    override fun invoke(item: ReadMoreItem) {
        // Items without a contentProvider are skipped, and no coroutine starts for them.
        val pdfItem = item.takeIf { it.contentProvider != null } ?: return
        viewModel.viewModelScope.launch {
            // Type erasure makes this cast unchecked, so a provider returning a different Result
            // type is not caught here. The file name is the title plus .pdf, so Terms becomes
            // Terms.pdf.
            @Suppress("UNCHECKED_CAST")
            activity.launchCreateDocument(
                getFile = { pdfItem.contentProvider!!() as Result<InputStream> },
                onFailure = LaunchViewModelScope(viewModel = viewModel),
                title = "${item.title}.pdf",
                onSuccess = UploadSelectedUri(
                    model = viewModel,
                    item = item,
                ),
            )
        }
    }
}
