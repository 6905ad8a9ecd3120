/*
 * Shows a grid of product tiles for either a search query or a product list passed in the
 * navigation arguments. It also manages the refine and sort bottom sheet and a sticky promo banner
 * above the grid. onViewCreated decodes PlpNavArgs, builds the adapters and wires handler objects
 * to the view model's LiveData events. It then either reuses the view model's last response, asks
 * it to search, or fills an adapter straight from the passed products. Search responses reach
 * handleProductsResult, which sends empty or single-code results to an error header or a product
 * page, and otherwise resets or appends tiles, inserts the promo banner and calls
 * applyProductListResult and finishLoading. binding and bottomSheetBinding are created in
 * onCreateView, and productsAdapter is created in onViewCreated, before any of the other methods
 * use them.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import mpulsecore.ActionInclusion
import mpulsecore.BeaconOptions
import mpulsecore.MPulseClient
import mpulse.MPulseManager
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.model.AnalyticsErrorLogger
import app.content.model.CatalogueSearchResponseObject
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import app.databinding.ProductListPageBinding
import app.databinding.ProductListPageBindingImpl
import app.databinding.RefineDrawerBottomSheetBinding
import ui.message.Event
import ui.message.SnackbarMessage
import logging.AppLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import network.objects.searchservice.Facet
import app.config.AnalyticsEventData
import app.config.FeatureFlags
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.SearchResultsEvent
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.BottomSheetData
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.navigation.Destination
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bloomreach.BloomreachSearchRepository
import uk.co.ralvavio.nbrownapp.screens.plp.filters.FacetAdapter
import uk.co.ralvavio.nbrownapp.screens.plp.filters.RefineCheckboxAdapter
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher
import app.ui.components.ZoomTouchListener
import app.ui.components.ScaleFlagListener
import app.ui.components.TextOrResource
import java.net.URLDecoder
import java.util.ArrayList
import java.util.HashMap

/**
 * Companion helpers receive the fragment as a parameter and read and write its state directly,
 * including private fields such as shouldTrackSearch.
 */
class ProductListPageFragment : ProductListBaseFragment() {

    /**
     * viewModels() scopes the view model to the fragment rather than its view, so searchQuery and
     * searchResponse outlive a view recreation; onViewCreated relies on that to reuse the last
     * result.
     */
    private val productListViewModel: ProductListPageViewModel by viewModels()
    val viewModel: ProductListPageViewModel get() = productListViewModel

    var gridLayoutManager: GridLayoutManager? = null

    /**
     * Decoded from the fragment arguments in onViewCreated; it stays null if the argument is
     * missing or fails to parse, and then no initial search or list is loaded and every navArgs
     * check treats the screen as not opened from search.
     */
    var navArgs: PlpNavArgs? = null

    /**
     * Holds the response suggestions joined by single spaces, e.g. ["red", "dress"] gives "red
     * dress"; it is left unchanged when a response has no suggestions.
     */
    var searchTermsText: String = ""

    val filterBottomSheet = BottomSheetLauncher()

    lateinit var productsAdapter: ProductListAdapter

    lateinit var bottomSheetBinding: RefineDrawerBottomSheetBinding

    /**
     * Holds the facet adapter set in onViewCreated as selectedFilter, and the sort options list
     * that applyProductListResult replaces when a result carries any.
     */
    val bottomSheetData = BottomSheetData()

    /**
     * True from onViewCreated or onResume until onPause.
     */
    var isScreenActive = false
    /**
     * Lets the SearchResultsEvent be sent at most once per fragment instance; it is cleared after
     * the first fresh paging response on a screen opened from search.
     */
    private var shouldTrackSearch = true
    lateinit var binding: ProductListPageBinding

    private var stickyPromoBannerHelper: PromoBannerViewHolder? = null

    private lateinit var crashlyticsInterface: FirebaseCrashlytics
    /**
     * When set, the next paging update in handleProductsResult attaches it to the recycler view
     * and clears it, so a layout change waits for new results.
     */
    var _pendingLayoutManager: RecyclerView.LayoutManager? = null
    private lateinit var legacyAnalytics: PlpLauncher

    private lateinit var productTextFormatter: PriceTextFormatter
    private lateinit var productTileModelMapper: ProductItemMapper
    private lateinit var searchServiceRepository: BloomreachSearchRepository

    lateinit var analyticsService: AnalyticsTracker

    companion object {
        /**
         * Used both to scroll the grid back to the top on a fresh response and to reset the stored
         * scroll position in finishLoading.
         */
        const val DEFAULT_START_POSITION = 0

        @JvmStatic
        fun toggleFilterSheet(fragment: ProductListPageFragment) {
            if (fragment.bottomSheetBinding.includeFilterOptions.root.visibility == VISIBLE) {
                fragment.filterBottomSheet.dismissDialog()
            } else {
                fragment.bottomSheetBinding.includeSeeAllFilter.rootLayout.visibility = GONE
                fragment.bottomSheetBinding.includeFilterOptions.root.visibility = VISIBLE
            }
        }

        @JvmStatic
        fun onProductClicked(
            fragment: ProductListPageFragment,
            skuId: String,
            productName: String,
            price: Float
        ) {
            // The view model's product list for this sku is passed to the product page as
            // viewMoreProducts.
            val products = fragment.getPageViewModel().getPdpProducts(skuId)
            // Without an attached main activity the navigation is skipped, but the analytics event
            // below is still posted.
            fragment.mainActivity?.let {
                it.nbNavigator.openPdp(skuId, viewMoreProducts = products)
            }

            // --------------- ANALYTICS --------------- //
            fragment.getPageViewModel().analyticsEvents.postValue(
                AnalyticsEventData(
                    eventName = "product_details",
                    page = "PLP",
                    itemName = productName,
                    itemCode = skuId,
                    price = price
                )
            )
        }

        @JvmStatic
        fun handleProductsResult(
            fragment: ProductListPageFragment,
            response: CatalogueSearchResponseObject,
            isPagingUpdate: Boolean
        ) {
            // Feature flag decision for this search term; it chooses between the two zero-result
            // branches below.
            val isFromSearchScreen =
                FeatureFlags.shouldOpenPdpForQuery(fragment.navArgs?.searchQuery?.searchTerm)
            response.suggestions?.let { suggestions ->
                fragment.searchTermsText = suggestions.joinToString(" ")
            }

            val totalResults = response.totalResults
            // Zero results on a normal listing shows the error header; zero results for a flagged
            // term opens a product page using the term itself; any other count shows the list or
            // opens a single code match.
            if (totalResults == 0 && !isFromSearchScreen) {
                fragment.updateResultsHeader(err = true, isQRSearch = false)
                if (fragment.navArgs?.initFromSearchScreen == true) {
                    // Only screens opened from search report the no-results page view.
                    fragment.analyticsService.sendEvent(null, "Search Result Page", "Search Results",  "Search No Results Page")
                }
                // A failed page load clears the adapter's loading flag and posts loading false, so
                // neither is left in the loading state.
                if(isPagingUpdate) {
                    fragment.productsAdapter.isLoading = false
                    fragment.getPageViewModel().loadingEvent.setValue(Event(false))
                }
            } else if (totalResults == 0 && isFromSearchScreen) {
                val q = fragment.navArgs?.searchQuery?.searchTerm

                // Without a term there is nothing to open, so the error header is shown instead.
                if (q == null) {
                    fragment.updateResultsHeader(err = true, isQRSearch = false)
                } else {
                    fragment.updateResultsHeader(err = false, isQRSearch = true)
                    fragment.mainActivity?.let {
                        it.nbNavigator.openPdp(q, popBackStack = true)
                    }
                }
            } else {
                val products = response.productTileModels
                // A single result for a product code search opens the product page directly
                val isQRSearch = totalResults == 1 && fragment.navArgs?.initFromSearchScreen == true && fragment.navArgs?.searchQuery?.searchTerm?.let { query ->
                    Regex("^[A-Za-z]{2}[0-9]{3}$").matches(query) || Regex("^[A-Za-z]{2}[0-9]{5}$").matches(query)
                } == true

                // Example: a search for "ab12345" from the search screen with totalResults 1
                // matches the second pattern, so the first tile's sku opens directly; "AB1234"
                // matches neither pattern and the list is shown.
                if (isQRSearch) {
                    fragment.updateResultsHeader(err = false, isQRSearch = true)
                    val pdpProducts = fragment.getPageViewModel().getPdpProducts(products[0].sku)
                    fragment.mainActivity?.let {
                        it.nbNavigator.openPdp(products[0].sku, true, pdpProducts)
                    }
                } else {
                    fragment.updateResultsHeader(err = false, isQRSearch = false)

                    // A non-paging update only refreshes counts, filters, sort options and the
                    // filter label; tiles are added only on the paging path below.
                    if (!isPagingUpdate) {
                        fragment.applyProductListResult(response)

                    } else {

                        // Search analytics fire only for a fresh response, not a further page, on
                        // a screen opened from search.
                        if (fragment.navArgs?.initFromSearchScreen == true && !response.isPagination) {
                            if (fragment.shouldTrackSearch) {
                                fragment.analyticsService.trackEvent(
                                    SearchResultsEvent(
                                        searchTerm = fragment.navArgs?.searchQuery?.searchTerm ?: "",
                                        resultsReturned = totalResults,
                                        textEntered = fragment.navArgs?.searchTextEntered ?: ""
                                    )
                                )
                                fragment.shouldTrackSearch = false // Prevent tracking again
                            }
                        }
                        // A fresh response replaces the list. The grid scrolls to the top, the
                        // sticky banner is re-enabled, the adapter is emptied and the promo banner
                        // may be inserted again before the new tiles are appended.
                        if (!response.isPagination) {
                            // Reset scroll position to top
                            fragment.binding.recyclerView.scrollToPosition(DEFAULT_START_POSITION)

                            // Reset promo banner state
                            fragment.getPageViewModel().stickyBannerEnabled = true
                            fragment.productsAdapter.items.clear()
                            fragment.productsAdapter.promoBannerAdded = false // This ensures promo slot is added later
                            // Placeholder count, overwritten by applyProductListResult and again
                            // after the new tiles are appended.
                            fragment.productsAdapter.totalCount = -1
                            // The full refresh after clear drops the old tiles before the new ones
                            // are announced with a range insert.
                            fragment.productsAdapter.notifyDataSetChanged()
                            fragment.productsAdapter.isLoading = false
                            fragment.getPageViewModel().promoBannerAdded = false
                            // Runs after promoBannerAdded is reset, so the totalCount it sets does
                            // not yet include a banner slot.
                            fragment.applyProductListResult(response)
                        }
                        fragment._pendingLayoutManager?.let {
                            fragment.binding.recyclerView.layoutManager = it
                            fragment._pendingLayoutManager = null
                        }

                        val model = fragment.getPageViewModel()
                        val adapter = fragment.productsAdapter
                        val items = adapter.items
                        // Appends this page's products or placeholders to adapter.items in place.
                        ProductListAdapter.addProductsOrPlaceholders(items, products)
                        // Insert the promo banner once, as the third tile when there are enough results
                        if (totalResults > 0 && !adapter.promoBannerAdded && adapter.promoBanner != null) {
                            adapter.promoBannerAdded = true
                            // Example: with 10 tiles and totalResults 40 the banner goes in at
                            // index 2, the third tile; with fewer than 2 tiles or a single result
                            // it goes at the end.
                            if (items.size >= 2 && totalResults >= 2) {
                                items.add(2, ProductListItem(viewType = 5, promoBanner = adapter.promoBanner))
                            } else {
                                items.add(ProductListItem(viewType = 5, promoBanner = adapter.promoBanner))
                            }
                        }
                        // The banner takes a slot, so it is counted: 40 results with a banner
                        // gives 41.
                        adapter.totalCount = if (adapter.promoBannerAdded) totalResults + 1 else totalResults
                        // An empty page tells the adapter there are no new items instead of
                        // notifying an empty range.
                        if (products.isEmpty()) {
                            adapter.onNoNewItems()
                        } else {
                            adapter.notifyItemRangeInserted(items.size - products.size, products.size)
                        }
                        adapter.isLoading = false
                        // Mirrors the flag into the view model, which outlives this adapter.
                        model.promoBannerAdded = adapter.promoBannerAdded

                        // errorLoading receives !isPagination, so a fresh response hides the
                        // sticky banner and only later pages can show it.
                        fragment.finishLoading(!response.isPagination)
                    }
                }
            }
        }
    }

    /**
     * Prefers the query held by the view model over the term in the navigation arguments; returns
     * null when neither has one.
     */
    fun getCurrentSearchTerm(): String? {
        return getPageViewModel().searchQuery?.searchTerm ?: navArgs?.searchQuery?.searchTerm
    }

    /**
     * Lets callers check that the sheet binding exists before they touch it.
     */
    fun isBottomSheetBindingReady() = ::bottomSheetBinding.isInitialized

    fun getPageViewModel(): ProductListPageViewModel {
        return productListViewModel
    }

    /**
     * err shows the error view. The footer with the filter and sort buttons shows only for a
     * normal list, so err=false with isQRSearch=true hides both.
     */
    fun updateResultsHeader(err: Boolean, isQRSearch: Boolean) {
        binding.includedBinding.rootView.visibility = if (err) VISIBLE else GONE

        binding.footerBinding.root.visibility = if ((!err && !isQRSearch)) VISIBLE else GONE

        // Shows the view model's current title, or an empty string while it has none.
        binding.includedBinding.searchTermText.text = getPageViewModel().searchTitle.value ?: ""
    }

    /**
     * Walks the tiles up to the layout manager's item count, stopping early if the adapter list is
     * shorter. For each product tile (viewType 4) it compares the tile's wishlist flag with the
     * repository and rebinds only the tiles whose flag changed. onResume calls it, so wishlist
     * changes made elsewhere show on return.
     */
    fun refreshWishListState() {
        val layoutManager = (binding.recyclerView.layoutManager as GridLayoutManager)
        val count = layoutManager.itemCount
        var i = 0
        while (i < count) {
            if (i >= productsAdapter.items.size) {
                break
            }
            val item = productsAdapter.items[i]
            if (item.viewType == 4) {
                val product = item.productTitleModel
                if (product != null) {
                    val productSku = product.sku
                    // Wishlist matching uses the first five sku characters, e.g. sku "AB12345XL"
                    // checks "AB123"; a sku shorter than five characters is used whole.
                    val isInWishlist = WishListRepository.hasItemWithSku5(productSku.take(5))
                    if (product.isInWishlist != isInWishlist) {
                        product.isInWishlist = isInWishlist
                        productsAdapter.notifyItemChanged(i)
                    }
                }
            }
            i++
        }
    }

    /**
     * Resets the stored scroll position. The sticky banner is shown only if it is still enabled,
     * the grid holds the promo banner and errorLoading is false; every other case hides it.
     */
    fun finishLoading(
        errorLoading: Boolean,
    ) {
        getPageViewModel().scrollPosition = DEFAULT_START_POSITION

        if (getPageViewModel().stickyBannerEnabled &&
            productsAdapter.promoBannerAdded &&
            !errorLoading
        ) {
            updateStickyBanner()
        } else {
            getPageViewModel().showStickyBanner.setValue(false)
        }
    }

    /**
     * Applies the parts of a result that do not depend on paging: the tile count, the sheet
     * subtitle, the filter and see-all lists, the sort options and the filter button label. It
     * does not add tiles itself.
     */
    fun applyProductListResult(result: CatalogueSearchResponseObject) {
        productsAdapter.isLoading = false

        val totalCount = result.totalResults
        // Example: totalResults 40 with the banner already inserted gives 41.
        productsAdapter.totalCount = if(productsAdapter.promoBannerAdded) totalCount + 1 else totalCount

        if (::bottomSheetBinding.isInitialized) {
            // The count both selects the plural form and fills the format argument.
            bottomSheetBinding.includeFilterOptions.subtitleText.text = resources.getQuantityString(
                R.plurals.see_products, totalCount, totalCount)
        }

        // Update the filter options in the bottom sheet
        bottomSheetData.selectedFilter?.let { facetAdapter ->
            facetAdapter.differ.submitList(result.refineOption ?: emptyList(), null)
        }

        // If the see all filter view is currently shown, refresh this
        if(::bottomSheetBinding.isInitialized && bottomSheetBinding.includeSeeAllFilter.rootLayout.visibility == VISIBLE) {
            // Only the facet named seeAllFacetName is refreshed; if the new result lacks it, the
            // panel keeps its previous values.
            val facet = result.refineOption?.firstOrNull { facet ->
                facet.name == getPageViewModel().seeAllFacetName
            }
            if(facet != null) {
                showSeeAllFacet(facet)
            }
        }

        val nonFatalMessage = getString(R.string.non_fatal_refine_no_filters)

        // Results with no refine options are logged as a non-fatal warning, but an empty result is
        // not.
        if (result.refineOption.isNullOrEmpty() && totalCount > 0) {
            AnalyticsErrorLogger.logNonFatal(
                event = "zero_refine_filters_shown",
                severity = "Warning",
                throwable = Exception(nonFatalMessage),
            )
        }

        // Records whether this result's sort options were copied into bottomSheetData; a missing
        // or empty list keeps the previous options.
        var appliedAt = false
        if (getPageViewModel().sortEnabled) {

            result.sortOptions?.let {
                if (it.isNotEmpty()) {
                    bottomSheetData.items.clear()
                    bottomSheetData.items.addAll(it)
                    appliedAt = true
                }
            }
        }
        // When results exist but no sort options were taken, a general network error snackbar is
        // posted through the main view model and a debug line is logged; with zero results nothing
        // is shown.
        if (!appliedAt && totalCount != 0) {
            mainViewModel.events.setValue(
                Event(
                    SnackbarMessage(
                        TextOrResource(R.string.general_error_network)
                    )
                )
            )
            AppLogger.d("No sort options available")
        }

        // The label counts every selected value across all facets, e.g. colour {red, blue} and
        // size {12} give 3 in the filter_with_count format. With no selected facets the plain
        // label is shown.
        binding.footerBinding.filterButton.text = if (result.selectedFacets.isEmpty()) {
            resources.getString(R.string.filter)
        } else {
            var count = 0
            for (f in result.selectedFacets) {
                count += f.values.size
            }
            String.format(getString(R.string.filter_with_count), count)
        }
    }

    /**
     * The see-all title becomes a clear action only when the see-all facet is in the result and
     * its name appears in the URL-decoded query text. Tapping it passes that facet's clear URL,
     * which may be null, to the view model. In every other case the title is made INVISIBLE, so it
     * keeps its space.
     */
    fun updateClearFacetButton(result: CatalogueSearchResponseObject?) {
        val facet = result?.refineOption?.firstOrNull { facet ->
            facet.name == getPageViewModel().seeAllFacetName
        }
        val refinementUrl = getPageViewModel().queryText
        if (facet != null && refinementUrl != null) {
            // Decoding lets a name such as "Dress Size" match "Dress%20Size" or "Dress+Size" in
            // the query; the comparison is case-sensitive.
            val decodedUrl = URLDecoder.decode(refinementUrl, "UTF-8")
            // Only offer clearing when the facet is part of the applied refinements
            if (decodedUrl != null && decodedUrl.contains(facet.name, false)) {
                // The URL is captured when the listener is set, so a tap uses this result's clear
                // URL even after later results arrive.
                val clearUrl = result?.facetGroupClearUrl?.get(facet.name)
                bottomSheetBinding.includeSeeAllFilter.titleView.visibility = VISIBLE
                bottomSheetBinding.includeSeeAllFilter.titleView.setOnClickListener {
                    getPageViewModel().clearRefinement(clearUrl, facet)
                }
                return
            }
        }
        bottomSheetBinding.includeSeeAllFilter.titleView.visibility = INVISIBLE
    }

    /**
     * Does nothing unless the filter sheet dialog exists. Category facets are rebuilt from scratch
     * as a single-choice radio list. Other types go to the recycler view's adapter, which must
     * already be a RefineCheckboxAdapter or the cast throws.
     */
    fun showSeeAllFacet(facet: Facet) {

        if (filterBottomSheet.dialog != null) {
            bottomSheetBinding.includeSeeAllFilter.subtitleView.text = facet.name
            when (facet.type) {
                "category" -> {
                    bottomSheetBinding.includeSeeAllFilter.recyclerView.visibility = GONE
                    bottomSheetBinding.includeSeeAllFilter.scrollView.visibility = VISIBLE
                    val paddingSmall =
                        resources.getDimension(R.dimen.padding_small).toInt()
                    val paddingMedium = resources.getDimension(R.dimen.padding_medium).toInt()
                    // Clearing first keeps buttons from earlier calls from piling up.
                    bottomSheetBinding.includeSeeAllFilter.radioGroup.removeAllViews()
                    for (refinement in facet.values) {
                        // Each button's click applies its own refinement directly; the group's
                        // checked state is never read.
                        val radioButton = RadioButton(requireContext())
                        radioButton.text = refinement.name
                        radioButton.setOnClickListener {
                            // Handle the refinement
                            getPageViewModel().applyRefinement(refinement)
                        }
                        radioButton.typeface = androidx.core.content.res.ResourcesCompat.getFont(
                            requireContext(),
                            R.font.app_font
                        )
                        radioButton.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.text_large_size)
                        )
                        radioButton.setPadding(
                            paddingSmall,
                            paddingMedium,
                            paddingSmall,
                            paddingMedium
                        )
                        radioButton.setTextColor(
                            resources.getColor(
                                R.color.nb_black,
                                mainActivity?.theme
                            )
                        )
                        bottomSheetBinding.includeSeeAllFilter.radioGroup.addView(radioButton)
                    }

                    // No option starts checked, even if one is already applied.
                    bottomSheetBinding.includeSeeAllFilter.radioGroup.clearCheck()
                }

                else -> {
                    (bottomSheetBinding.includeSeeAllFilter.recyclerView.adapter as RefineCheckboxAdapter).let {
                        it.currentQuery = facet.name
                        it.differ.submitList(facet.values, null)
                    }
                    // Only one of the two containers is visible at a time, matching the facet
                    // type.
                    bottomSheetBinding.includeSeeAllFilter.recyclerView.visibility = VISIBLE
                    bottomSheetBinding.includeSeeAllFilter.scrollView.visibility = GONE
                }
            }
        }
    }

    /**
     * Creates both bindings, so every later method can rely on them. The sheet binding is inflated
     * without a parent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ProductListPageBindingImpl.inflate(
            inflater,
            container,
            false
        )
        bottomSheetBinding = RefineDrawerBottomSheetBinding.inflate(
            LayoutInflater.from(context),
        )
        // Required so LiveData bound in the layout updates with this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Marks the screen inactive while it is paused.
     */
    override fun onPause() {
        super.onPause()
        isScreenActive = false
    }

    /**
     * Refreshes the activity's badge, title and up button, stores the current query in Crashlytics
     * and re-syncs wishlist hearts. crashlyticsInterface is assigned in onViewCreated, which runs
     * before onResume, so the lateinit read is set.
     */
    override fun onResume() {
        super.onResume()

        isScreenActive = true
        mainActivity?.updateWishlistBadge(WishListRepository.getInstance().itemCount.value ?: 0)
        mainActivity?.setToolbarTitle(getPageViewModel().searchTitle.value ?: "", false)

        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val crashlytics = crashlyticsInterface
        val searchQuery = getPageViewModel().searchQuery?.searchTerm
        // A null or empty query is stored as an empty string, so the key is always written.
        crashlytics.setCustomKey("QUERY_TERM", searchQuery.takeIf { !it.isNullOrEmpty() } ?: "")

        refreshWishListState()
    }

    /**
     * Order matters here. Helpers and the search repository are built before the view model uses
     * them, and the errorEvent observer is registered last; because LiveData hands its latest
     * value to a new observer, a result posted during setup still reaches ProductsResultHandler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(getPageViewModel())
        isScreenActive = true

        // The argument is URI-encoded JSON; any decode or parse exception yields null navArgs
        // rather than a crash.
        navArgs = arguments?.getString(Destination.PLP.argKey)?.let {
            try {
                Gson().fromJson(Uri.decode(it), PlpNavArgs::class.java)
            } catch (e: Exception) {
                null
            }
        }
        gridLayoutManager = GridLayoutManager(
            requireContext(),
            resources.getInteger(R.integer.plp_col_count)
        )

        // The mPulse action is recorded only when its feature flag is on.
        if (FeatureFlags.isMPulseEnabled()) {
            mPulseAnalytics()
        }

        // These lateinit helpers are set before the repository is handed to the view model below
        // and before onResume reads crashlyticsInterface.
        crashlyticsInterface = FirebaseCrashlytics.getInstance()
        legacyAnalytics = PlpLauncher(requireActivity())
        productTextFormatter = PriceTextFormatter(requireContext())
        productTileModelMapper = ProductItemMapper(productTextFormatter)

        // Setup the search service
        searchServiceRepository = BloomreachSearchRepository(productTextFormatter)

        val pageTitle = navArgs?.pageTitle.orEmpty()
        val productList = getPageViewModel().productItems

        val spanCount = resources.getInteger(R.integer.plp_col_count)
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.recyclerView.layoutManager = layoutManager

        // The scroll tracking listener
        val product_position = kotlin.jvm.internal.Ref.IntRef()
        val scrollTrackingListener = ScrollTrackingListener(
            product_position,
            this
        )

        binding.recyclerView.addOnScrollListener(scrollTrackingListener)

        // The promo banner is looked up with getCurrentSearchTerm, which at this point reads a
        // query kept in the view model or falls back to navArgs.
        productsAdapter = ProductListAdapter(
            productList,
            loadMoreListener = PaginationLoadHandler(this),
            onItemClickListener = ProductAnalyticsHandler(this),
            onWishListClickListener = ProductEventHandler(this),
            promoBannerCallback = PlpPromoBannerCallback(this),
            promoBanner = CmsContentRepositoryProvider.getInstance().findPromoBanner(category = getCurrentSearchTerm()),
            recyclerView = binding.recyclerView
        )

        binding.recyclerView.adapter = productsAdapter
        // Cleared so updateStickyBanner builds a holder for this view's header binding.
        stickyPromoBannerHelper = null
        getPageViewModel().resetFilters = true
        val facetAdapter = FacetAdapter(
            FilterOptionSelectedHandler(this),
            FacetResultHandler(this),
            ResetLoadingStateAction(this)
        )
        bottomSheetData.selectedFilter = facetAdapter

        // ViewClickListener receives an index: 1 for the filter button and 0 for the sort button.
        binding.footerBinding.filterButton.setOnClickListener(ViewClickListener(this,1))

        // sortEnabled must be true for applyProductListResult to copy sort options.
        getPageViewModel().sortEnabled = true
        binding.footerBinding.sortButton.setOnClickListener(ViewClickListener(this,0))

        getPageViewModel().navigationEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(
                SearchFailureHandler(this)
            )
        )
        getPageViewModel().layoutEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(
                LayoutVisibilityHandler(this)
            )
        )
        getPageViewModel().loadingEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(
                TrueTriggerHandler(
                    this
                )
            )
        )
        getPageViewModel().filterEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(
                FilterRefreshAction(this)
            )
        )

        // Pinch gestures on the product grid
        val scaleFlagListener = ScaleFlagListener()
        val recyclerProducts = binding.recyclerView
        val pinchAction = PinchGestureTracker
        val scaleGestureDetector = ScaleGestureDetector(recyclerProducts.context, scaleFlagListener)
        // Pinch gestures are detected on the grid itself; the touch listener feeds the scale
        // detector and flag listener.
        recyclerProducts.setOnTouchListener(
            ZoomTouchListener(recyclerProducts, scaleFlagListener, pinchAction, scaleGestureDetector)
        )

        // Logged only when a context is attached and the flag is on, with the page title as the
        // content type.
        context?.let { ct ->
            if (FeatureFlags.isAppsFlyerEnabled()) {
                val eventValues = HashMap<String, Any>()
                eventValues["af_content_type"] = pageTitle
                AppsFlyerLib.getInstance().logEvent(ct, "af_list_view", eventValues)
            }
        }

        // With null navArgs, neither a search nor a product list is loaded.
        navArgs?.let { args ->

            // Initial search can either be from the search query or from a
            // json payload of products.
            when {
                // Search query
                (args.searchQuery != null) -> {
                    val searchQuery = args.searchQuery!!
                    val model = getPageViewModel()
                    // True only when the view model already holds an equal query, e.g. after the
                    // view is recreated. A different query clears queryText, so refinements from
                    // the old query are dropped.
                    val checkQuery = model.searchQuery?.let { currentQuery -> currentQuery == searchQuery } == true
                    model.searchQuery = searchQuery
                    if (!checkQuery) {
                        model.queryText = null
                    }

                    model.searchServiceRepository = searchServiceRepository
                    model.titleOverride = pageTitle

                    model.updateSearchTitle()
                    val lastResult = model.searchResponse
                    // Reuse the previous result when the query hasn't changed
                    if (lastResult != null && checkQuery) {
                        // The kept response is posted as a non-paging result, so no new network
                        // search runs.
                        model.errorEvent.setValue(Event(Pair(lastResult, false)))
                    } else {
                        model.performSearch(false)
                    }
                }
                // Products json
                args.productsList.isNotEmpty() -> {
                    val list = args.productsList

                    // Get the recycler view ready
                    // with the whole product list
                    getPageViewModel().apply {
                        titleOverride = pageTitle
                        updateSearchTitle()
                    }

                    val itemsList = ArrayList(list.map { product ->
                        ProductListItem(
                            viewType = 4,
                            productTitleModel = product,
                            promoBanner = null
                        )
                    })

                    val productsListAdapter = ProductListAdapter(
                        itemsList,
                        loadMoreListener = {},
                        onItemClickListener = ProductAnalyticsHandler(this),
                        onWishListClickListener = ProductEventHandler(this),
                        promoBannerCallback = PlpPromoBannerCallback(this),
                        promoBanner = null,
                        recyclerView = binding.recyclerView
                    )
                    binding.recyclerView.adapter = productsListAdapter

                    binding.footerBinding.root.visibility = GONE
                }
            }
        }

        // Search and category screens report different page views.
        if (navArgs?.initFromSearchScreen == true)
            analyticsService.sendEvent(null, "Search Result Page", "Search Results",  "Search Page")
        else
            analyticsService.sendEvent(true, "Product List Page", pageTitle,  "Product List Page")

        // The layout shows the sticky promo banner while the view model says so.
        getPageViewModel().showStickyBanner.observe(viewLifecycleOwner) {
            // The header binding holds the sticky banner view.
            binding.headerBinding.root.visibility = if (it) VISIBLE else GONE
        }

        // Product list view model observers
        getPageViewModel().errorEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(ProductsResultHandler(this))
        )
    }

    /**
     * Update the sticky promo banner.
     */
    fun updateStickyBanner() {
        // columns holds the first visible item position. Only positions above 2 allow the sticky
        // banner, so it stays hidden while the inline banner slot at index 2 can still be on
        // screen.
        val columns = (binding.recyclerView.layoutManager as GridLayoutManager)
            .findFirstVisibleItemPosition()
        val addedPromoBanner = if (columns > 2) {
            // The holder and height check run once per view; later calls only reread
            // stickyBannerEnabled, which stays false until a fresh response re-enables it.
            if (stickyPromoBannerHelper == null) {
                val bannerHolder = PromoBannerViewHolder(
                    binding.headerBinding,
                    PlpPromoBannerCallback(this)
                )
                val validContentAvailable =
                    CmsContentRepositoryProvider.getInstance().findPromoBanner(category = getCurrentSearchTerm())

                if (validContentAvailable != null) {
                    bannerHolder.bind(validContentAvailable)
                    // Sticky content disable ratio
                    val stickyContentDisableRatio = RemoteConfigRepository.getInstance().remoteConfig
                        .getDouble("plp_sticky_content_disable_ratio")

                    // Hide the sticky content when the product list is too short for it
                    binding.headerBinding.root.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            binding.rootLayout.width,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val stickyContentHeight = binding.headerBinding.root.measuredHeight
                    if (binding.recyclerView.height < (stickyContentHeight * stickyContentDisableRatio)) {
                        getPageViewModel().stickyBannerEnabled = false
                    }

                } else {
                    // Without promo content for this term, the sticky banner is disabled.
                    getPageViewModel().stickyBannerEnabled = false
                }
                stickyPromoBannerHelper = bannerHolder
            }
            // The visibility is the enabled flag, which the height check above may just have
            // cleared.
            getPageViewModel().stickyBannerEnabled
        } else {
            false
        }
        getPageViewModel().showStickyBanner.setValue(addedPromoBanner)
    }

    /**
     * Records a product_list_view metric of 1 between starting and stopping an mPulse action.
     */
    private fun mPulseAnalytics() {
        MPulseManager.getInstance()
        MPulseClient.startAction()
        BeaconOptions().actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
        MPulseManager.getInstance()
        MPulseClient.setMetric("product_list_view", 1)
        MPulseManager.getInstance()
        MPulseClient.stopAction()
    }

}
