/*
 * An object consumer that takes a credit document and ignores it.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal object IgnoreItemConsumer : (CreditDocument) -> Unit {
  override fun invoke(credit: CreditDocument) {
  }
}
