package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composable
import promo.PromoBannerData
import uk.co.ralvavio.nbrownapp.product.feature.plp.components.SortFilterRow
import viewutils.PromoBanner

// Sections of the product list, written from their callers (PlpToolbarContent, PromoBannerContent).

/** The sort and filter bar; each tab's opening is tracked through the view model before its click runs. */
@Composable
internal fun PlpToolbarSection(viewModel: PlpViewModel, onSortTabClick: () -> Unit, onFilterTabClick: () -> Unit) {
    SortFilterRow(SortTabClickLambda(viewModel, onSortTabClick), 0, FilterTabClickAction(viewModel, onFilterTabClick))
}

/** The promo banner of the list's promo. */
@Composable
internal fun PromoBannerSection(
    promoBannerData: PromoBannerData,
    onPromoTermsApplyClick: (String) -> Unit,
    onPromoCopyCodeClick: (String) -> Unit,
) {
    PromoBanner(promoBannerData, onPromoTermsApplyClick, onPromoCopyCodeClick)
}
