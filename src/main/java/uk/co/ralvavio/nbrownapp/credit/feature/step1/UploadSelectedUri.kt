/*
 * Handles a chosen URI by launching a coroutine in the view model's scope that emits the URI with
 * this item as a downloaded-file effect.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class UploadSelectedUri(
    private val model: CreditApplicationStepOneViewModel,
    private val item: ReadMoreItem,
) : (Uri) -> Unit {
    override operator fun invoke(uri: Uri) {
        model.viewModelScope.launch(block = EmitAttachmentCoroutine(model, item, uri))
    }
}
