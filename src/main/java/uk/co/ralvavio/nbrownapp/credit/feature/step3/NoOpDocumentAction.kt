/*
 * Document callback that accepts any CreditDocument and does nothing with it.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal object NoOpDocumentAction : (CreditDocument) -> Unit {
    override fun invoke(p1: CreditDocument) {
        // do nothing.
    }
}
