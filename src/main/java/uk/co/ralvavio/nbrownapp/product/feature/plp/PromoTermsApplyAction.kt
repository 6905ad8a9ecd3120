/*
 * A click action with no arguments that passes the banner's link URL to the terms callback,
 * reading it on each invocation.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import promo.PromoBannerData

internal class PromoTermsApplyAction(
    private val onPromoTermsApplyClick: (String) -> Unit,
    private val promoBannerData: PromoBannerData,
) : () -> Unit {
    override operator fun invoke() {
        onPromoTermsApplyClick(promoBannerData.linkUrl)
    }
}
