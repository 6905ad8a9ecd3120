/*
 * Describes a read-more entry: title, snippet and an optional suspending provider returning a
 * Result.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import domain.Result
import uk.co.ralvavio.nbrownapp.credit.feature.components.ComponentMarker

class ReadMoreItem(
    val title: String,
    val snippet: String,
    content: String,
    val contentProvider: (suspend () -> Result)?
) : ComponentMarker {
    /**
     * Empty companion lets extensions be called on the class name.
     */
    companion object
}
