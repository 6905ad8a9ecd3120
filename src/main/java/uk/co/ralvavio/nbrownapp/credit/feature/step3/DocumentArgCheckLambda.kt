/*
 * A CreditDocument callback that ignores its argument and does nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

class DocumentArgCheckLambda : (CreditDocument) -> Unit {
    override fun invoke(doc: CreditDocument) {}
}
