/*
 * Keeps a product list page's state: the base search query, chosen filters, paging and sort
 * values, recent products, and the LiveData the screen observes. Filter, refinement, clear and
 * sort actions store a URL in queryText and call performSearch. performSearch copies searchQuery,
 * puts that URL in the copy and runs searchCoroutine on the IO dispatcher with a
 * ProductListResultCallback bound to this view model. searchServiceRepository must be assigned
 * before the first search. Wish list taps toggle an entry keyed by the SKU's first five
 * characters.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import analytics.FirebaseTracker
import android.os.Parcel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ui.message.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.productlist.Product2
import app.content.model.CatalogueSearchResponseObject
import network.objects.searchservice.Facet
import network.objects.searchservice.RefineOption
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.FilterInteractionEvent
import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.network.repositories.bloomreach.BloomreachSearchRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bloomreach.searchCoroutine
import uk.co.ralvavio.nbrownapp.screens.plp.filters.FilterOptionAndGroup

@Suppress("IntroduceWhenSubject")
class ProductListPageViewModel internal constructor(val analyticsService: AnalyticsTracker) :
    ViewModel() {

    //<editor-fold desc="Variables">
    lateinit var searchServiceRepository: BloomreachSearchRepository

    /**
     * This is the base query for every search. performSearch only reads it, working on a copy, and
     * uses a new CatalogueSearchQuery when it is null.
     */
    var searchQuery: CatalogueSearchQuery? = null

    /**
     * This URL goes into the copied query's searchUrl. It stays set after a search, so a later
     * performSearch with no new action reuses it.
     */
    internal var queryText: String? = null

    /**
     * Holds the chosen filters. onFilterOptionSelected and clearRefinement update it after
     * starting their search.
     */
    internal val selectedFilters = ArrayList<FilterOptionAndGroup>()

    /** A see-all sheet's pending refinement URL, searched when the sheet is applied. */
    var textQ: String? = null

    var isRefreshing = false  // Default false
    var isLoadingMore = false
    var hasAppliedFilters = false

    var categoryName: String? = null

    var selectedSortIndex: Int? = null

    var sortKey: String? = null // Default null
    var categoryId: String? = null

    @JvmField
    var currentPage = 0

    @JvmField
    var searchResponse: CatalogueSearchResponseObject? = null
    var hasMorePages = false
    var pageIndex = 0
    var isLoadingNextPage = false
    var paginationUrlTemplate: String? = null

    private val firebaseTracker: FirebaseTracker = FirebaseTracker.getInstance()

    val wishListRepository = WishListRepository.getInstance()

    //</editor-fold>

    //<editor-fold desc="UI Variables">

    val searchTitle: MutableLiveData<String> = MutableLiveData("") // Default empty
    /**
     * A non-empty value takes precedence over the query's search term in updateSearchTitle.
     */
    var titleOverride = ""
    var recentProducts = ArrayList<Product2>()

    val resultsLiveData = MutableLiveData<CatalogueSearchResponseObject>()
    val productItems = ArrayList<ProductListItem>()

    var promoBannerAdded = false
    var stickyBannerEnabled = true
    val showStickyBanner = MutableLiveData(false)
    var scrollPosition = 0
    var seeAllFacetName: String? = null
    /** The facet value last chosen from a facet option. */
    var selectedFacetValue: String? = null
    var sortEnabled = false
    var resetFilters = false

    val pendingItems = ArrayList<Product2>()

    var isFirstLoad = true
    val isLoading = MutableLiveData(false)

    /** Each search result with whether it extends the list. */
    val errorEvent = MutableLiveData<Event<Pair<CatalogueSearchResponseObject, Boolean>>>()
    /**
     * performSearch sets this with value, so a non-silent search must start on the main thread.
     */
    val loadingEvent = MutableLiveData<Event<Boolean>>()
    /** Each failed search's error. */
    val navigationEvent = MutableLiveData<Event<ErrorCode>>()
    /**
     * addToWishList posts this with postValue only when an add returns true.
     */
    val wishListAddedEvent = MutableLiveData<Event<Boolean>>()
    val layoutEvent = MutableLiveData<Event<Boolean>>()
    val filterEvent = MutableLiveData<Event<Boolean>>()
    val analyticsEvents = MutableLiveData<AnalyticsEventData>()

    //</editor-fold>

    //<editor-fold desc="UI Functions">

    //Methods

    internal fun trackFilterAnalytics(option: RefineOption, groupTitle: String, cleared: Boolean) {
        // option.selected is the state before the tap. A selected option gives "Cleared" or
        // "Deselected", depending on cleared, and an unselected one gives "Selected".
        val interaction = when {
            option.selected -> {
                when {
                    cleared -> "Cleared"
                    else -> "Deselected"
                }
            }
            else -> "Selected"
        }

        analyticsService.trackEvent(FilterInteractionEvent(option.name, groupTitle, interaction))
    }

    /**
     * Looks only at the last 20 recent products and drops those with the given SKU. It returns
     * nothing unless at least 5 remain.
     */
    fun getRecentlyViewedExcluding(sku: String): List<Product2> {
        val total = recentProducts.size
        // With 23 products, from is 3, so indexes 3 to 22 are kept; with 12 products, from is 0.
        val from = if (total - 20 < 0)
            0
        else
            total - 20

        val subList = recentProducts.subList(from, total).filter { it.sku != sku }

        // Five kept products with one matching the SKU leave 4, so the result is empty.
        if (subList.size < 5) return emptyList()
        return subList
    }

    fun onFilterOptionSelected(groupTitle: String, option: RefineOption) {
        this.queryText = option.url

        // The search is launched before selectedFilters changes and runs asynchronously.
        performSearch(false)

        // Removal matches on group title and option name and drops every such entry.
        if (option.selected) {
            // If already selected remove from selected filters
            selectedFilters.removeIf { it.group == groupTitle && it.option.name == option.name }
        } else {
            selectedFilters.add(FilterOptionAndGroup(groupTitle, option))
        }

        // cleared is always false here, so this path logs only Selected or Deselected.
        trackFilterAnalytics(option, groupTitle, false)
    }

    /** The loaded products other than the given one, for the product page's other products. */
    fun getPdpProducts(skuId: String): List<Product2> = recentProducts.filter { it.sku != skuId }

    /** A refinement's URL becomes the next search URL. */
    fun applyRefinement(refinement: RefineOption) {
        queryText = refinement.url
        performSearch(false)
    }

    /** Searches again with the facet's clear URL, when the result gave one. */
    fun clearRefinement(clearUrl: String?, facet: Facet) {
        // A null URL returns before any search or filter change.
        if (clearUrl == null) return
        queryText = clearUrl
        performSearch(false)
        // Drops every chosen filter whose group is the facet's name.
        selectedFilters.removeIf { it.group == facet.name }
    }

    internal fun addToWishList(
        sku: String,
        variantCode: String?,
        name: String,
        eventData: AnalyticsEventData
    ): Boolean {
        // Entries are keyed by the first five SKU characters, so SKUs that share that prefix
        // toggle the same entry.
        val sku5 = if (sku.length >= 5) {
            sku.substring(0, 5)
        } else {
            ""
        }

        // first is true only when an add was attempted, and second holds addProduct's result. The
        // removal path keeps both false.
        var resultAndHadItem = Pair(false, false)

        if (WishListRepository.hasItemWithSku5(sku5)) {
            wishListRepository.removeProduct(sku5, true)
        } else {
            MPulseEvents.trackAddToSaved()

            resultAndHadItem = Pair(
                true, wishListRepository.addProduct(sku5, "", "", variantCode)
            )
        }

        if (resultAndHadItem.second) {
            wishListAddedEvent.postValue(Event(true))
        }

        // Returns false after a removal and true after any add, whatever addProduct returned.
        return resultAndHadItem.first
    }

    fun performSearch(silent: Boolean) {
        if (!silent) loadingEvent.value = Event(true)

        // Copy the search query through a parcel so the original is not mutated
        val searchQueryCopy = searchQuery?.let { query ->
            val parcel = Parcel.obtain()
            // The parcel round trip yields a separate object. If the read gives null, the elvis
            // below also falls back to a new query.
            try {
                parcel.writeParcelable(query, 0)
                parcel.setDataPosition(0)

                @Suppress("DEPRECATION")
                parcel.readParcelable<CatalogueSearchQuery>(
                    CatalogueSearchQuery::class.java.classLoader
                )
            } finally {
                // Recycling in finally returns the parcel to its pool even if writing or reading
                // throws.
                parcel.recycle()
            }
        } ?: CatalogueSearchQuery()

        val searchText = queryText
        // A null or empty queryText keeps the base query's own searchUrl.
        if (!searchText.isNullOrEmpty()) {

            searchQueryCopy.searchUrl = searchText
        }

        // Reading the lateinit throws if no repository was assigned. The coroutine uses this local
        // copy.
        val repository = searchServiceRepository
        val callback = ProductListResultCallback(this, silent)
        // performSearch returns as soon as the coroutine is launched.
        CoroutineScope(Dispatchers.IO).launch {
            searchCoroutine(repository, searchQueryCopy, callback, null)
        }
    }

    fun updateSearchTitle() {
        // titleOverride wins if non-empty. Otherwise a non-blank searchTerm is used, and failing
        // both the title is empty, so a searchTerm of spaces gives an empty title.
        val titleText = when {
            titleOverride.isNotEmpty() -> {
                titleOverride
            }
            searchQuery?.searchTerm.isNullOrBlank().not() -> {
                searchQuery?.searchTerm
            }
            else -> ""
        }

        searchTitle.value = titleText

    }

    companion object
    //</editor-fold>

}
