/*
 * Handles a tap on a credit document by saving its PDF through the activity's create-document
 * flow. The document's index is read as a string resource, and that title also gives the file
 * name. The outcome comes back as events on the view model's flows. A failure emits a network
 * error message, and a success emits a DownloadedFile navigation event with the title and the
 * chosen uri.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.credit.feature.NetworkErrorMessage
import uk.co.ralvavio.nbrownapp.credit.feature.shared.DownloadedFile
import uk.co.ralvavio.nbrownapp.credit.feature.shared.launchCreateDocument

class DocumentClickHandler(
    private val activity: CreditApplicationActivity,
    private val viewModel: CreditApplicationStepThreeViewModel,
) : (CreditDocument) -> Unit {
    override fun invoke(document: CreditDocument) {
        // The index must be a valid string resource id, or getString throws before anything is
        // launched.
        val titleString = activity.resources.getString(document.index)
        // Saves the document as a PDF named after its title
        viewModel.viewModelScope.launch {
            activity.launchCreateDocument(
                getFile = document.getPdf,
                onFailure = {
                    viewModel.viewModelScope.launch {
                        viewModel.documentEvents.emit(NetworkErrorMessage.INSTANCE)
                    }
                },
                title = "$titleString.pdf",
                onSuccess = { uri ->
                    viewModel.viewModelScope.launch {
                        viewModel.navigationEvents.emit(DownloadedFile(titleString, uri))
                    }
                },
            )
        }
    }
}
