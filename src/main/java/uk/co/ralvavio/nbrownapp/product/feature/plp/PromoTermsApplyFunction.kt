/*
 * Callback taking promo terms text; invoking it runs no code and ignores the argument.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

class PromoTermsApplyFunction(
   val receiver: PlpViewModel
) : (String) -> Unit {
  override operator fun invoke(promoTerms: String) {
  }
}
