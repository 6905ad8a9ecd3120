/*
 * Renders PromoBannerSection for the captured PromoBannerData when invoked, passing on the terms
 * and copy-code callbacks untouched. The banner data and both handlers are fixed at construction.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composable
import promo.PromoBannerData

internal class PromoBannerContent(
    private val promoBannerData: PromoBannerData,
    private val onPromoTermsApplyClick: (String) -> Unit,
    private val onPromoCopyCodeClick: (String) -> Unit,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
    PromoBannerSection(
        promoBannerData = promoBannerData,
        onPromoTermsApplyClick = onPromoTermsApplyClick,
        onPromoCopyCodeClick = onPromoCopyCodeClick
    )
}
}
