/*
 * A click action with no arguments that calls the copy-code callback with the promo banner's code.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import promo.PromoBannerData

internal class PromoCopyCodeAction(
    private val onPromoCopyCodeClick: (String) -> Unit,
    private val promoBannerData: PromoBannerData,
) : () -> Unit {
    override operator fun invoke() {
        onPromoCopyCodeClick(promoBannerData.code)
    }
}
