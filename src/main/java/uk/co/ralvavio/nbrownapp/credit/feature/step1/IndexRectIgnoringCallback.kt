/*
 * Singleton callback that ignores both the index and the ReadMoreItem it receives.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object IndexRectIgnoringCallback : (Int, ReadMoreItem) -> Unit {
    override fun invoke(index: Int, p2: ReadMoreItem) = Unit
}
