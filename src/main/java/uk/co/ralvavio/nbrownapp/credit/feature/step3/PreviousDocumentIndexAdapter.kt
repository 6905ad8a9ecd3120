/*
 * Turns a current index into a request for the previous one, so index 3 asks for 2.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

class PreviousDocumentIndexAdapter(
    private val setCurrentDocumentIndex: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(currentIndex: Int) {
        setCurrentDocumentIndex(currentIndex - 1)
    }
}
