/*
 * Holds the inputs for the product list page body and, when invoked with scaffold padding, fills
 * the padded area with a top-centred box whose content depends on the UI state. A loading state
 * shows the loading view, a loaded PlpUiState hands every pagination, product, wishlist, promo,
 * sort and filter callback to PlpLoadedContent, and any other state leaves the box empty.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import uk.co.ralvavio.nbrownapp.utils.Sku7

internal class PlpProductGridContent(
    private val uiState: PlpStateBase,
    private val canPaginate: Boolean,
    private val isLoadingMoreProductsFlow: MutableStateFlow<Boolean>,
    private val onPagination: () -> Unit,
    private val onProductClick: (Product, Int) -> Unit,
    private val onAddToWishlist: (Sku7) -> Unit,
    private val onRemoveFromWishlist: (Sku7) -> Unit,
    private val onPromoTermsApplyClick: (String) -> Unit,
    private val onPromoCopyCodeClick: (String) -> Unit,
    private val onSortTabClick: () -> Unit,
    private val onFilterTabClick: () -> Unit,
    private val dirty: Int,
    private val dirty1: Int,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
    // The padding is applied before fillMaxSize, so the content stays inside the padded area while
    // taking all of the space that is left.
    Box(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // Binding the state to a local name gives each branch the value already narrowed to its
        // type, ready to pass on.
        when (val state = uiState) {
            is PlpUiStateLoading -> PlpLoadingState()
            is PlpUiState -> PlpLoadedContent(
                state = state,
                canPaginate = canPaginate,
                isLoadingMoreProductsFlow = isLoadingMoreProductsFlow,
                onPagination = onPagination,
                onProductClick = onProductClick,
                onAddToWishlist = onAddToWishlist,
                onRemoveFromWishlist = onRemoveFromWishlist,
                onPromoTermsApplyClick = onPromoTermsApplyClick,
                onPromoCopyCodeClick = onPromoCopyCodeClick,
                onSortTabClick = onSortTabClick,
                onFilterTabClick = onFilterTabClick
            )
            else -> {}
        }
    }
}
}
