/*
 * Emits a downloaded-file effect that carries the item's title and the given URI on the view
 * model's effects stream; the scope argument is not used.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.credit.feature.shared.DownloadedFile

internal class EmitAttachmentCoroutine(
    private val model: CreditApplicationStepOneViewModel,
    private val item: ReadMoreItem,
    private val uri: Uri,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        model.effects.emit(DownloadedFile(item.title, uri))
    }
}
