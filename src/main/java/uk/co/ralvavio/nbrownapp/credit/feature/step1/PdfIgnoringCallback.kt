/*
 * Singleton no-op handler for a ReadMoreItem; the item is ignored.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object PdfIgnoringCallback : (ReadMoreItem) -> Unit {
    override fun invoke(p1: ReadMoreItem) = Unit
}
