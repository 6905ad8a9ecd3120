/*
 * Takes a CreditDocument and ignores it, so invoking it has no effect.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

class DocumentArgValidateLambda : (CreditDocument) -> Unit {
    override fun invoke(doc: CreditDocument) {}
}
