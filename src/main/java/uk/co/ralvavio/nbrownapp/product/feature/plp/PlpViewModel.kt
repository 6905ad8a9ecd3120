package uk.co.ralvavio.nbrownapp.product.feature.plp

import android.content.ClipData
import android.content.ClipboardManager
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.Failure
import app.di.Success
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigService
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.core.act.ActMarker
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.products.data.ProductRepositoryImpl
import uk.co.ralvavio.nbrownapp.products.data.ProductsDataMarker
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.products.data.search.Url
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistMarker
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl

/**
 * The product listing page: PlpFragment sets the arguments and runs the first search; later pages,
 * filters and the promo banner go through here.
 */
class PlpViewModel(
    val actRepository: ActMarker,
    val productRepository: ProductsDataMarker,
    val wishlistRepository: WishlistMarker,
    val analyticsService: AnalyticsTracker,
    private val remoteConfigService: RemoteConfigService,
) : ViewModel() {

    val navArgs = MutableStateFlow<PlpNavArgs?>(null)

    // The toolbar title: the page title, else the search term.
    val searchTermFlow = MutableStateFlow("")

    val isLoadingMoreFlow = MutableStateFlow(false)

    // The last search response; its next-page URL drives pagination.
    var searchResponse: SearchProductsResponse? = null
        private set

    // The tiles shown so far; null until the first page or the arguments' products arrive.
    private val products = MutableStateFlow<List<Product>?>(null)

    val uiState: StateFlow<PlpStateBase> = combine(
        products,
        flow { PromoBannerCollector(this@PlpViewModel)(this) },
        isLoadingMoreFlow,
    ) { list, promo, loading -> ProductsStateCombiner(this)(list, promo, loading) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PlpUiStateLoading)

    // The arguments were missing or unreadable: the page shows no products.
    fun reportArgError(argsJson: String?) {
        Log.e("PlpViewModel", "Unreadable plpArgs: $argsJson")
        products.value = emptyList()
    }

    fun appendProducts(products: List<Product>?) {
        isLoadingMoreFlow.value = false
        this.products.value = this.products.value.orEmpty() + products.orEmpty()
    }

    fun onSearchResponse(response: SearchProductsResponse) {
        searchResponse = response
        loadProducts(response)
    }

    // Products the customer tapped; PlpFragment opens each one's page.
    val productClicks = MutableSharedFlow<Product>(extraBufferCapacity = 1)

    // Taps on the top bar's account icon; PlpFragment opens the account screen.
    val accountClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun onAccountClick() {
        accountClicks.tryEmit(Unit)
    }

    fun onProductClick(product: Product, position: Int) {
        productClicks.tryEmit(product)
    }

    fun onAddToWishlist(sku: Sku7) = viewModelScope.launch {
        val result = (wishlistRepository as WishlistRepositoryImpl).addItems(listOf(sku to 1))
        if (result is Success) markSaved(sku, true)
    }

    fun onRemoveFromWishlist(sku: Sku7) = viewModelScope.launch {
        val result = (wishlistRepository as WishlistRepositoryImpl).removeItem(sku.sku5)
        if (result is Success) markSaved(sku, false)
    }

    // The tiles of that product show the heart the wishlist now has.
    private fun markSaved(sku: Sku7, saved: Boolean) {
        products.value = products.value?.map { if (it.sku7.value == sku.value) it.copy(isSaved = saved) else it }
    }

    fun onPromoCopyCodeClick(code: String) {
        MainApplication.instance.getSystemService(ClipboardManager::class.java)
            ?.setPrimaryClip(ClipData.newPlainText("promo code", code))
    }

    // A sort option's URL is a new search, as a filter's is.
    fun onSortOptionClick(option: SearchProductsResponse.SortOption) = searchAgain(option.url)

    fun onFilterClick(filter: SearchProductsResponse.Filter) = searchAgain(filter.url)

    // A filter's or sort option's URL is a new search: its first page replaces the products shown.
    private fun searchAgain(url: String) {
        products.value = null
        searchResponse = null
        viewModelScope.launch {
            when (val result = (productRepository as ProductRepositoryImpl).searchByRoute(Url(url))) {
                is Success -> onSearchResponse(result.data)
                is Failure -> products.value = emptyList()
            }
        }
    }
}
