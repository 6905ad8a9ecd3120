/*
 * Singleton document callback whose invoke ignores the document passed in.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal object NoOpDocumentAction2: (CreditDocument) -> Unit {
    override fun invoke(p1: CreditDocument) {
        // do nothing.
    }
}
