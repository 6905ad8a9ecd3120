package viewutils

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import composables.promoBanner
import promo.PromoBannerData
import uk.co.ralvavio.nbrownapp.product.feature.plp.PromoCopyCodeAction
import uk.co.ralvavio.nbrownapp.product.feature.plp.PromoTermsApplyAction

/** Adds one item spanning every column of the grid (the product list's promo and end rows). */
fun LazyGridScope.occupyFullRow(content: @Composable LazyGridItemScope.() -> Unit) {
    item(span = { GridItemSpan(maxLineSpan) }, content = content)
}

/** The product list's promo banner; nothing when the list has no promo. */
@Composable
fun PromoBanner(
    promoBannerData: PromoBannerData?,
    onPromoTermsApplyClick: (String) -> Unit,
    onPromoCopyCodeClick: (String) -> Unit,
) {
    if (promoBannerData == null) return
    promoBanner(
        promoCode = promoBannerData.code,
        description = promoBannerData.title,
        onTermsApplyClick = PromoTermsApplyAction(onPromoTermsApplyClick, promoBannerData),
        onCopyCodeClick = PromoCopyCodeAction(onPromoCopyCodeClick, promoBannerData),
    )
}
