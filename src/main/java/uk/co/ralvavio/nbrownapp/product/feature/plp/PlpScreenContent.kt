/*
 * Captures the full product list page's state, title, pagination flag, loading-more flow and every
 * user-action callback, and renders PlpScreen with them when invoked. Each argument is forwarded
 * by name without change. The values are fixed when the object is built, so showing a different
 * state needs a new instance.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import uk.co.ralvavio.nbrownapp.utils.Sku7

internal class PlpScreenContent(
    private val uiState: PlpStateBase,
    private val plpTitle: String,
    private val canPaginate: Boolean,
    private val isLoadingMoreProductsFlow: MutableStateFlow<Boolean>,
    private val onPagination: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onAccountClick: () -> Unit,
    private val onProductClick: (Product, Int) -> Unit,
    private val onAddToWishlist: (Sku7) -> Unit,
    private val onRemoveFromWishlist: (Sku7) -> Unit,
    private val onPromoTermsApplyClick: (String) -> Unit,
    private val onPromoCopyCodeClick: (String) -> Unit,
    private val onSortTabClick: () -> Unit,
    private val onFilterTabClick: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
) {
    @Composable
    operator fun invoke() {
    // The loading-more flow is passed on as the same MutableStateFlow object, so whoever holds it
    // and PlpScreen work with a single shared state.
    PlpScreen(
        uiState = uiState,
        plpTitle = plpTitle,
        canPaginate = canPaginate,
        isLoadingMoreProductsFlow = isLoadingMoreProductsFlow,
        onPagination = onPagination,
        onBackClick = onBackClick,
        onAccountClick = onAccountClick,
        onProductClick = onProductClick,
        onAddToWishlist = onAddToWishlist,
        onRemoveFromWishlist = onRemoveFromWishlist,
        onPromoTermsApplyClick = onPromoTermsApplyClick,
        onPromoCopyCodeClick = onPromoCopyCodeClick,
        onSortTabClick = onSortTabClick,
        onFilterTabClick = onFilterTabClick,
    )
}
}
