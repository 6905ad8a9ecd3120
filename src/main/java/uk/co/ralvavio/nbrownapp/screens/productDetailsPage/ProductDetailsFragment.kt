/*
 * Shows one product's detail page and handles its user actions: the wishlist, adding to the bag,
 * size and review sheets, the image gallery and sharing. onCreateView inflates the page and two
 * sheet layouts. onViewCreated parses the navigation arguments, applies remote-config layout and
 * review flags, and wires LiveData observers and click listeners by integer code. It then checks
 * the sku and starts the product, Zaldenex and review fetches. Once product data is available,
 * bindProduct picks the selected variant and a carousel source. All other methods read and write
 * the shared view model LiveData, so they depend on those fetches having filled it.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import com.google.firebase.analytics.ParametersBuilder
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import checkout.ApiClientFactory
import android.content.res.Resources
import app.databinding.ProductDetailsPageBinding
import app.databinding.ProductPageBinding
import app.databinding.WriteReviewBinding
import app.brand.BrandHelper
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import app.config.AnalyticsEventData
import app.config.FeatureFlags
import app.config.ConfigSingletonHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ui.message.Event
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray
import mpulsecore.ActionInclusion
import mpulsecore.BeaconOptions
import mpulsecore.MPulseClient
import app.content.model.BagObject
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import app.reviews.model.NeedSomeTipsItem
import reviews.ProductReviewsLoader
import app.ui.components.TextOrResource
import analytics.AnalyticsProvider
import analytics.ScreenTracker
import zaldenex.ConversionTracker
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.ProductDetailItem
import uk.co.ralvavio.nbrownapp.core.analytics.ViewItemEvent
import uk.co.ralvavio.nbrownapp.core.analytics.ZaldeNexEvent
import uk.co.ralvavio.nbrownapp.core.analytics.ZaldeNexEvent2
import uk.co.ralvavio.nbrownapp.database.RecentlyViewedProductDataSource
import uk.co.ralvavio.nbrownapp.dev.ActionClickListener
import uk.co.ralvavio.nbrownapp.helpers.ContextHolder
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.PageSnapHelper
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.ResourceIds
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.BottomSheetStore
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.helpers.BagMessage
import uk.co.ralvavio.nbrownapp.network.objects.images.ImagePathResolver
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.helpers.ProductOptionsBuilder
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment
import uk.co.ralvavio.nbrownapp.network.repositories.BazaarRepositoryImpl
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository
import uk.co.ralvavio.nbrownapp.network.services.ReviewService
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.ProductCarouselAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.HelpfulCriticalAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewsAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewDisplayItem
import uk.co.ralvavio.nbrownapp.screens.productReviews.NeedTipsAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewListAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.WriteReviewPhotoAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.AddPhotoClickHandler
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.DeletePhotoClickHandler
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.FullReviewClickAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.HelpfulReviewClickListener
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.NoOpReviewHandler
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.NoOpReviewConsumer
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.ReviewDisplayState
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.ReviewImageClickListener
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.ReviewUiHelper
import uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews.AllReviewsNavArgs
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetParams

/**
 * Most helpers and bindings here are lateinit and are assigned in onCreateView or onViewCreated.
 * Any method that touches them must run after those callbacks; calling one earlier throws
 * UninitializedPropertyAccessException.
 */
class ProductDetailsFragment : ProductDetailsHiltBaseFragment() {
    /**
     * Inflated in onCreateView; its root is the fragment's view, and onViewCreated binds the view
     * model and attributes to it.
     */
    lateinit var binding: ProductDetailsPageBinding
    /**
     * Inflated without a parent and never added to the page; openReviews shows it in a bottom
     * sheet through reviewBottomSheetHelper.
     */
    lateinit var newReviewsBottomSheetBinding: ProductPageBinding
    /**
     * Also unattached; showWriteReviewSheet presents it, and onViewCreated wires its photo list,
     * tips list and size option clicks.
     */
    lateinit var writeReviewBottomSheetBinding: WriteReviewBinding

    lateinit var reviewPhotoAdapter: PdpReviewImageAdapter
    lateinit var productReviewsAdapter: HelpfulCriticalAdapter
    lateinit var reviewsHeaderHelper: ReviewsSectionBinder

    /**
     * Both flags come from the remote config keys reviewsRead and reviewsWrite in onViewCreated.
     * reviewsReadEnabled decides whether openReviews shows the full reviews sheet or the simpler
     * list sheet.
     */
    var reviewsReadEnabled = false
    var reviewsWriteEnabled = false

    /**
     * Becomes true at the start of bindProduct, before any of its other work.
     */
    var detailsPopulated = false

    /**
     * Created in onViewCreated as a ScreenTracker for "PDP"; updateWishlist and the share menu
     * item both log through it.
     */
    lateinit var crashlyticsInterface: ScreenTracker

    /**
     * Attached to rvImages in onViewCreated so that thumbnail scrolling snaps.
     */
    val recyclerLayoutHelper = PageSnapHelper()

    /**
     * The target image width is 80% of the device screen width, read once from the system display
     * metrics when the fragment is constructed; for example, a 1080 px wide screen gives 864.
     */
    val imageUrlBuilder = ImagePathResolver((Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt())
    lateinit var reviewSheetPhotoAdapter: PdpReviewImageAdapter

    val reviewUiHelper = ReviewUiHelper()

    /**
     * Null when the argument is missing or fails to decode; in that case onViewCreated sees no sku
     * and raises GENERAL_ERROR.
     */
    var navArgs: PdpNavArgs? = null

    /** Observers run only once the page binding has been inflated. */
    fun isBindingReady() = ::binding.isInitialized
    lateinit var writeReviewBottomSheetBinding2Placeholder: Unit

    @Inject
    lateinit var cartRepository: CartRepository

    @Inject
    lateinit var wishListItemHelper: WishListRepository

    var shippingOptions: List<Any> = emptyList()
    /**
     * The formatter and mapper are built in onViewCreated from the context and then assigned to
     * the view model before any fetch starts.
     */
    lateinit var productTextFormatter: PriceTextFormatter
    lateinit var productTileModelMapper: ProductItemMapper

    lateinit var zaldenexWrapper: ConversionTracker
    /**
     * These singletons and helpers are resolved when the fragment is constructed, not per view.
     */
    val configRepository = RemoteConfigRepository.getInstance()
    val loginHelper = LoginHelper.getInstance()
    /**
     * List-style sheets (details, size selector, simple reviews) go through bottomSheetHelper. The
     * review and write-review sheets use reviewBottomSheetHelper, so openAllReviews can dismiss
     * only the review dialog.
     */
    val bottomSheetHelper = BottomSheetLauncher()
    /**
     * Default-constructed here; showSizeSelector reads its flags, title and onDismiss to decide
     * how the sheet header looks.
     */
    val bottomSheetParams = BottomSheetParams()
    val moreReviewsHelper = BottomSheetStore()
    val reviewBottomSheetHelper = BottomSheetLauncher()
    lateinit var headerViewHelper: DeliveryPromotionSlot

    @Inject
    lateinit var analyticsService: AnalyticsTracker
    lateinit var photosAdapter: WriteReviewPhotoAdapter
    lateinit var mainReviewsAdapter: ReviewListAdapter
    val analyticsTracker = AnalyticsProvider.getInstance()
    /**
     * registerForActivityResult is called in a property initializer so that registration happens
     * during fragment creation, which AndroidX requires before the fragment reaches STARTED.
     */
    val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ProductEditResultCallback(this)
        )
    /**
     * Passed to every image-gallery navigation; the gallery's result is delivered to
     * ProductResultHandler.
     */
    val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ProductResultHandler(this)
        )

    /**
     * Scoped to this fragment, so the view model and its LiveData outlive view recreation. This is
     * why onViewCreated can find images already loaded.
     */
    val viewModel: ProductDetailsPageViewModel by viewModels()

    /**
     * Toggles the current product in the wishlist and mirrors the new state into isFavourite. Only
     * the add path sends the AppsFlyer event and shows the snackbar; both paths log a tracking
     * event.
     */
    fun updateWishlist() {
        val vm = viewModel
        val productObject = vm.productDetails.value
        val variant = vm.selectedVariant.value
        // Missing product or variant fields fall back to empty strings, and offerNumber may be
        // passed as null.
        val productNumber = productObject?.productNumber ?: ""

        val productVariantCode = variant?.productVariantCode ?: ""
        val offerNumber = productObject?.offerNumber
        val sku = variant?.sku9 ?: ""

        // The returned flag drives isFavourite and the branch below: true takes the add path and
        // false takes the remove path.
        val isSaved = wishListItemHelper.toggleProduct(productNumber, productVariantCode, sku, offerNumber)

        vm.isFavourite.setValue(isSaved)
        if (isSaved) {
            val savedProduct = viewModel.productDetails.value
            if (savedProduct != null) {
                val context = requireContext()
                if (FeatureFlags.isAppsFlyerEnabled()) {
                    val eventValues = HashMap<String, Any?>()
                    // The AppsFlyer price comes from the product's first variant, not the selected
                    // one, and is 0f when the product has no variants.
                    val firstVariant = savedProduct.variants.firstOrNull()

                    eventValues["af_price"] = firstVariant?.price ?: 0f
                    eventValues["af_content_id"] = savedProduct.productNumber
                    eventValues["af_content_type"] = savedProduct.productName ?: "NO_PRODUCT_NAME"
                    // Currency is EUR for euro brands and GBP otherwise.
                    eventValues["af_currency"] = if (BrandHelper.isEuroBrand()) "EUR" else "GBP"

                    AppsFlyerLib.getInstance()
                        .logEvent(context, "af_add_to_wishlist", eventValues)
                }
            }
            crashlyticsInterface.trackEvent(
                "ADD-TO-SAVED",
                viewModel.productDetails.value?.productNumber ?: ""
            )
            // The snackbar appears only while the fragment is attached to a main activity.
            mainActivity?.let {
                BaseActivityForFragment.showSnackbarEnum(it, BagMessage.ADDED_TO_WISHLIST, function = ShowLoadingAction(this))
            }
        } else
            crashlyticsInterface.trackEvent(
                "REMOVE-FROM-SAVED",
                viewModel.productDetails.value?.productNumber ?: ""
            )
    }

    /**
     * Closes the review sheet first, then navigates to the all-reviews route with the nav-arg sku
     * and the given integer, passed through unchanged, even when null. Nothing happens if navArgs
     * is null.
     */
    fun openAllReviews(integer: Int?) {
        reviewBottomSheetHelper.dismissDialog()
        navArgs?.let {
            mainActivity?.nbNavigator?.navigatePopIf(
                NavDestination.ALL_REVIEWS_READ.toRoute(
                    AllReviewsNavArgs(
                        it.sku,
                        integer
                    )
                ),
                false
            )
        }
    }

    /**
     * Fills the view model from a loaded product: the detail summary, the plain-text description,
     * colour options, the selected variant and one carousel source. It then clears the loading
     * state and records analytics and recently viewed.
     */
    fun bindProduct(product: ProductDetailsObject) {
        detailsPopulated = true
        // Collects the labels of the sections that have content and joins them with ", ". The
        // description label keeps its case and the others are lowercased. For example, with only a
        // description and care instructions present the result is "<description label>, <care
        // instructions label in lowercase>". With no sections the value is null.
        viewModel.detailsSummary.setValue(
            mutableListOf<String>().apply {
                if (!product.description.isNullOrEmpty()) {
                    add(getString(R.string.description))
                }
                if (!product.dimensions.isNullOrEmpty()) {
                    add(getString(R.string.dimensions).lowercase(Locale.ROOT))
                }
                if (!product.material.isNullOrEmpty()) {
                    add(getString(R.string.materials).lowercase(Locale.ROOT))
                }
                if (!product.careInstructions.isNullOrEmpty()) {
                    add(getString(R.string.care_instructions).lowercase(Locale.ROOT))
                }
                if (!product.technicalSpec.isNullOrEmpty()) {
                    add(getString(R.string.tech_spec).lowercase(Locale.ROOT))
                }
            }.takeIf { it.isNotEmpty() }?.joinToString(", ")
        )
        // Copied into a new list so that the carousel model does not share the nav-arg list; it is
        // empty when there are none.
        val moreProducts = ArrayList(navArgs?.listOfOtherProducts ?: emptyList())

        viewModel.let { vm ->
            // Strips HTML tags from the description
            vm.formattedDescription.setValue(product.description?.let { Regex("<.*?>").replace(it, " ").trim() })

            vm.colourOptions.setValue(vm.productOptionsBuilder.buildColourOptions(product))

            // The sku is matched by length: 7 characters against productVariantCode and 9 against
            // sku9, both case-sensitive. Any other length, such as a bare 5-character number, goes
            // straight to the fallback below.
            var selectedVariant: ProductVariant? = when (vm.sku.length) {
                7 -> product.variants.firstOrNull { it.productVariantCode == vm.sku }
                9 -> product.variants.firstOrNull { it.sku9 == vm.sku }
                else -> null
            }

            // Fallback order: the first variant with outOfStockNotReturning == false after sorting by
            // price with ProductComparator, then the cheapest variant. A variant whose flag is null is
            // never picked as in stock. With no variants at all the selection stays null.
            if (selectedVariant == null) {
                selectedVariant = product.variants.sortedWith(ProductComparator())
                    .firstOrNull { it.outOfStockNotReturning == false }
                if (selectedVariant == null) {
                    selectedVariant = product.variants.minByOrNull { it.price }
                }
            }
            vm.selectedVariant.setValue(selectedVariant)

            // Finds the first CMS look that contains a product whose variant code, cut to its
            // first 5 characters, equals this product number ignoring case; for example, a variant
            // code of AB123XY matches AB123. The matched look's position is set to its index in
            // the looks list.
            val currentProductNumber = vm.productNumber

            val matchingLook =
                CmsContentRepositoryProvider.getInstance().contentData.zenriMex
                    ?.looks
                    ?.let { looks ->
                        looks.firstOrNull { look ->
                            look.products.any { item ->
                                item.productVariantCode.take(5).equals(currentProductNumber, ignoreCase = true)
                            }
                        }?.also { look ->
                            look.position = looks.indexOf(look)
                        }
                    }

            // Read from the view model's current productDetails, not from the product parameter.
            val productList = vm.productDetails.value?.completeTheSet
            // These are the look's other products as 5-character numbers with the current product
            // removed; duplicates are kept.
            val productNumbers =
                matchingLook?.products?.map { it.productVariantCode.take(5) }?.filterNot { it == vm.productNumber }

            when {
                // Only one carousel source is used, in this priority order: an available look with
                // at least 3 other products, then completeTheSet, then the nav-arg products. A
                // look holding the current product plus 2 others leaves 2 numbers and falls
                // through. When none of the three applies, no carousel is requested.
                matchingLook != null && matchingLook.isAvailable() && productNumbers != null && productNumbers.size >= 3 -> {
                    vm.productRepository.fetchPage(
                        productNumbers,
                        ZenriMexCallback(vm, matchingLook),
                        PageType.PDP,
                        null
                    )
                }

                !productList.isNullOrEmpty() -> {
                    // The fetch starts at page 0 with an empty accumulator, index 0 and the page
                    // count from countPages; later pages are handled by CompleteTheLookCallback.
                    val totalPages = ProductOptionsBuilder.countPages(productList)
                    vm.productRepository.fetchPage(
                        productList,
                        CompleteTheLookCallback(mutableListOf(), 0, totalPages, vm, productList),
                        PageType.PDP,
                        0
                    )
                }

                moreProducts.isNotEmpty() -> {
                    // No fetch is needed here: the products passed in the navigation arguments are
                    // shown directly under the view-more title.
                    vm.shopTheLook.setValue(
                        PDPCarouselModel(
                            2,
                            moreProducts,
                            "moreCarousel",
                            TextOrResource(resId = R.string.view_more_carousel_title)
                        )
                    )
                }
            }

            // The loading flag is cleared as soon as the fetches are started; their results arrive
            // later through the callbacks.
            vm.loadingEvent.setValue(Event(false))
        }
        // These steps run once per bindProduct call, after the variant is chosen, so the view
        // event carries the selected variant's price and code.
        trackVariantView(viewModel.selectedVariant.value, true)
        analyticsService.sendEvent(true, "Product Detail Page", product.productNumber, "Product Details Page")
        // Stores the 5-character product number, not the full sku.
        RecentlyViewedProductDataSource.getInstance().addProduct(product.productNumber)
        // Assigning paintFlags replaces the text view's previous flags with underline alone.
        binding.selectSizeLink.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Logs click_details with an empty parameter bundle, then opens a list sheet titled
     * product_details whose content is moreReviewsHelper.viewState.
     */
    fun showProductDetails() {
        val params = ParametersBuilder()
        analyticsTracker.logEvent(
            params.bundle,
            "click_details"
        )
        bottomSheetHelper.showListSheet(
            requireContext(),
            moreReviewsHelper.viewState,
            resources.getString(R.string.product_details),
            null
        )
    }

    /**
     * Resizes each URL for display, then chooses a layout by count. With none, nothing changes and
     * any earlier binding stays. With one, a single image is shown. With more, a thumbnail strip
     * is shown. Every gallery launch passes the original, unresized URLs.
     */
    fun bindImages(imageUrls: List<String>) {
        val mappedImageUrls = imageUrls.map {
            imageUrlBuilder.buildUrl(it)
        }
        when (mappedImageUrls.size) {
            0 -> {
                return
            }

            1 -> {
                binding.imgvProductImage.clipToOutline = true
                // Both the image and its card open the gallery at index 0.
                binding.imgvProductImage.setOnClickListener { ImageClickHandler(this, imageUrls).invoke(0) }
                Glide.with(this)
                    .load(mappedImageUrls.first())
                    .centerInside()
                    .into(binding.imgvProductImage)
                binding.cardProductImage.setOnClickListener { ImageClickHandler(this, imageUrls).invoke(0) }
            }

            else -> {
                binding.rvImages.adapter = ThumbnailAdapter(mappedImageUrls) {
                    showImageGallery(it, imageUrls, this)
                }
                binding.cardProductImage.setOnClickListener {
                    // The card opens the gallery at the first visible thumbnail.
                    // findFirstVisibleItemPosition returns -1 when no item is visible, so the
                    // value is raised to 0.
                    ImageClickHandler(this, imageUrls).invoke((binding.rvImages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition().coerceAtLeast(0))
                }
            }
        }
    }

    /**
     * Opens the size list sheet. fromBag is passed to the selection handler; addToBag calls this
     * with true when a size is still needed. The Zaldenex header and its analytics appear only
     * when bottomSheetParams.isDismissible is set.
     */
    fun showSizeSelector(fromBag: Boolean) {
        val options = viewModel.sizeOptions.value ?: emptyList()
        var title = getString(R.string.select_size)
        val sheet =
            bottomSheetHelper.showListSheet(
                requireContext(),
                SizeOptionAdapter(
                    options,
                    SizeOptionSelectedHandler(this, fromBag),
                    productTextFormatter,
                    true
                ),
                title,
                null
            )
        val content = sheet.layoutBottomSheetTitle
        // The title switches to tf_title_text only when Zaldenex is enabled and no profile exists.
        // It keeps select_size if the dialog or its context is null.
        if (bottomSheetParams.isDismissible) {
            val header = content.zaldenexHeader
            header.setButtonText(bottomSheetParams.title)
            // The header icon is visible only when the params are not draggable, which is also the
            // only case where the title may change.
            header.findViewById<View>(ResourceIds.imgv_zaldenex_button_icon)?.visibility =
                if (!bottomSheetParams.isDraggable) View.VISIBLE else View.GONE
            // The button calls bottomSheetParams.onDismiss cast to a no-argument function; when it
            // is null, the click does nothing.
            header.binding.btnZaldenexHeader.setOnClickListener {
                @Suppress("UNCHECKED_CAST")
                (bottomSheetParams.onDismiss as (() -> Unit)?)?.invoke()
            }
            header.visibility = View.VISIBLE
            if (!bottomSheetParams.isDraggable) {
                bottomSheetHelper.dialog?.context?.getString(R.string.tf_title_text)?.let {
                    title = it
                }
            }
            // The title is written only in the dismissible branch, after the possible swap to
            // tf_title_text.
            content.titleView.text = title
        } else {
            content.zaldenexHeader.visibility = View.GONE
        }
        if (bottomSheetParams.isDismissible) {
            analyticsService.trackEvent(
                ZaldeNexEvent2(
                    interactionCategory =
                        if (viewModel.zaldenexData.value?.size.let {
                                // A null or empty Zaldenex response counts as "create profile".
                                // Anything else counts as "update profile".
                                it != null && it.length > 0
                            }
                        ) {
                            ZaldeNexEvent.ZALDENEX_UPDATE_PROFILE
                        } else {
                            ZaldeNexEvent.ZALDENEX_CREATE_PROFILE
                        },
                    productId = viewModel.productDetails.value?.productNumber ?: ""
                )
            )
            // Only the first option marked as the recommended size is reported, as an out-of-stock
            // or in-stock event with its display name. If no option is marked, the second event is
            // skipped.
            viewModel.sizeOptions.value?.firstOrNull { it.isRecommendedSize }?.let {
                analyticsService.trackEvent(
                    ZaldeNexEvent2(
                        if (it.isOutOfStock) {
                            ZaldeNexEvent.ZALDENEX_RECOMMENDED_SIZE_OOS
                        } else {
                            ZaldeNexEvent.ZALDENEX_RECOMMENDED_SIZE
                        },
                        it.displayName,
                        viewModel.productDetails.value?.productNumber ?: ""
                    )
                )
            }
        }
    }

    /**
     * Shows the write-review layout inflated in onCreateView, expanded, with dragging disabled so
     * the form is not dismissed by a swipe.
     */
    fun showWriteReviewSheet() {
        reviewBottomSheetHelper.showBottomSheet(
            writeReviewBottomSheetBinding,
            requireContext(),
            disableDrag = true,
            expand = true
        )
    }

    /**
     * Sends a view-item event. The boolean is sent as "true" or "false", the price defaults to 0f,
     * and the item list holds one entry for the loaded product, or is empty before productDetails
     * has a value. onSale is "true" only when the variant's flag is true; null counts as "false".
     */
    fun trackVariantView(variant: ProductVariant?, preorder: Boolean) {
        analyticsService.trackEvent(
            ViewItemEvent(
                preorder.toString(),
                BrandHelper.getCurrencyCode(),
                variant?.price ?: 0f,
                viewModel.productDetails.value?.let {
                    listOf(it).map { item ->
                        ProductDetailItem(item.productNumber, item.productName ?: "", variant?.price, item.brands?.firstOrNull(),
                            variant?.productVariantCode, colour = variant?.colour, onSale = (variant?.onSale == true).toString())
                    }
                }
                    ?: emptyList()
            )
        )
    }

    /**
     * The value returned by super is ignored. All three bindings are inflated with attachToParent
     * false, and only the page root is returned as the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val layoutInflater = LayoutInflater.from(requireContext())
        binding = ProductDetailsPageBinding.inflate(layoutInflater, container, false)
        newReviewsBottomSheetBinding = ProductPageBinding.inflate(layoutInflater, container, false)
        writeReviewBottomSheetBinding = WriteReviewBinding.inflate(layoutInflater, container, false)
        // Setting the lifecycle owner lets LiveData bound in the layout update while the view is
        // alive and stop with it.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Handles only the share item; every other item returns false so other handlers can process
     * it. Share is reported as consumed even when no product is loaded yet, in which case nothing
     * is sent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> {
                viewModel.productDetails.value?.productNumber?.let {
                    crashlyticsInterface.trackEvent("SHARE-CLICK", it)

                    // The analytics event is sent only once a variant is selected, and it carries
                    // that variant's sku9, price, colour and size.
                    viewModel.let { vm ->
                        vm.selectedVariant.value?.let { variant ->
                            AnalyticsProvider.getInstance().trackEvent(
                                AnalyticsEventData(
                                    "share_product",
                                    "PDP",
                                    vm.productDetails.value?.productName,
                                    variant.sku9,
                                    variant.price,
                                    variant.colour,
                                    variant.size
                                )
                            )
                        }
                    }
                    mainActivity?.let { activity ->
                        val navigator = activity.nbNavigator
                        // The URL is built from the configured base URL and the product number;
                        // for product AB123 it ends in /shop/AB123/product/details/show.action.
                        val shareUrl = ConfigSingletonHolder.getSharedInstance().getBaseUrl(true) +
                            "/shop/" + it + "/product/details/show.action"
                        val intent = Intent()
                        // A plain-text send intent with a subject and the URL, launched through a
                        // chooser from the navigator's activity.
                        intent.action = "android.intent.action.SEND"
                        val host = navigator.activity
                        intent.putExtra("android.intent.extra.SUBJECT", host.getString(R.string.share_product))
                        intent.putExtra("android.intent.extra.TEXT", shareUrl)
                        intent.type = "text/plain"
                        host.startActivity(Intent.createChooser(intent, host.getString(R.string.share_url)))
                    }
                }
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * On each resume, the view model is refreshed, the product id is set on crash reports, every
     * item of both carousels is rebound so it redraws with current data, and the toolbar is reset
     * to no title and no up button.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        navArgs?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("PRODUCT_ID", it.sku)
        }

        val carousel = binding.carousel.binding.productsRecycler
        val layoutManager = carousel.layoutManager
        val adapter = carousel.adapter
        // Items are rebound only when the carousel has both a layout manager and an adapter. The
        // cast expects the adapter to be a ProductCarouselAdapter.
        if (layoutManager != null && adapter != null) {
            val itemCount = layoutManager.itemCount
            for (i in 0 until itemCount) {
                (adapter as ProductCarouselAdapter).notifyItemChanged(i)
            }
        }
        // The ZenriMex list is looked up by id inside its root and may be absent, hence the
        // null-safe chain.
        val zenriMexCarousel = binding.zenriMexRoot.findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.recycler_products)
        val zenriMexLayoutManager = zenriMexCarousel?.layoutManager
        val zenriMexAdapter = zenriMexCarousel?.adapter
        if (zenriMexLayoutManager != null && zenriMexAdapter != null) {
            val itemCount = zenriMexLayoutManager.itemCount
            for (i in 0 until itemCount) {
                (zenriMexAdapter as ProductCarouselAdapter).notifyItemChanged(i)
            }
        }
        mainActivity?.setupToolbarForCurrentScreen()
        mainActivity?.setToolbarTitle("", false)
        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Reads the arguments and remote config, registers observers and click handlers, builds the
     * helpers and review adapters, then validates the sku and starts loading. Steps that use
     * productTextFormatter must come after it is created below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)

        val args = arguments
        // The PDP argument is URL-decoded and then parsed by Gson; any failure leaves navArgs null
        // instead of throwing.
        navArgs = args
            ?.getString(NavDestination.PDP.key)
            ?.let {
                try {
                    Gson().fromJson(Uri.decode(it), PdpNavArgs::class.java)
                } catch (exception: Exception) {
                    null
                }
            }

        val remoteConfig = configRepository.remoteConfig
        // The remote config value must be a JSON array of objects with integer values, and all
        // keys are merged into one map. A later object overwrites an earlier one with the same
        // key, so [{"a":1},{"b":2,"a":3}] gives a=3 and b=2. Any parse failure sets the attributes
        // to null.
        binding.setAttributes(
            try {
                val jsonArray = JSONArray(remoteConfig.getString("pdp_layout_configuration"))
                val item = HashMap<String, Int>()
                for (i in 0 until jsonArray.length()) {
                    val iterator: Iterator<String> = jsonArray.getJSONObject(i).keys()
                    while (iterator.hasNext()) {
                        val entryKey = iterator.next()
                        val value = jsonArray.getJSONObject(i).getInt(entryKey)
                        item[entryKey] = value
                    }
                }
                item
            } catch (exception: Exception) {
                null
            }
        )

        reviewsReadEnabled = remoteConfig.getBoolean("reviewsRead")
        reviewsWriteEnabled = remoteConfig.getBoolean("reviewsWrite")

        binding.setReviewsReadEnabled(reviewsReadEnabled)
        binding.setReviewsWriteEnabled(reviewsWriteEnabled)

        // Set before the observers attach. LiveData gives its latest value to an observer when it
        // becomes active, so the loading observer still receives true.
        viewModel.loadingEvent.setValue(Event(true))

        // One observer class serves every source, and the integer selects its handler. Codes 0 to
        // 9 each belong to exactly one LiveData below.
        viewModel.productDetails.observe(
            viewLifecycleOwner,
            ProductDetailsPageObserver(this, 0)
        )
        viewModel.selectedVariant.observe(
            viewLifecycleOwner,
            ProductDetailsPageObserver(this, 1)
        )

        viewModel.zaldenexData.observe(
            viewLifecycleOwner,
            ProductDetailsPageObserver(this, 2)
        )
        viewModel.sectionsLive.observe(
            viewLifecycleOwner,
            ProductDetailsPageObserver(this, 3)
        )

        viewModel.displayReview.observe(
            viewLifecycleOwner,
            ProductDetailsPageObserver(this, 4)
        )

        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            ProductDetailsPageObserver(this, 5)
        )

        viewModel.shopTheLook.observe(
            viewLifecycleOwner,
            ProductDetailsPageObserver(this, 6)
        )

        viewModel.imageList.observe(
            viewLifecycleOwner,
            ProductDetailsPageObserver(this, 7)
        )

        viewModel.addToBagState.observe(
            viewLifecycleOwner,
            ProductDetailsPageObserver(this, 8)
        )

        viewModel.loadingEvent.observe(
            viewLifecycleOwner,
            ProductDetailsPageObserver(this, 9)
        )

        // The integer alone picks the action, so views given the same code act the same;
        // allReviewsButton and seeAllReviewsButton both use 17.
        binding.reviewsButton.setOnClickListener(ProductDetailsClickListener(this, 10))
        binding.selectorButtonSize.setOnClickListener(ProductDetailsClickListener(this, 13))
        binding.selectSizeLink.setOnClickListener(ProductDetailsClickListener(this, 7))
        binding.addToBagButton.setOnClickListener(ProductDetailsClickListener(this, 2))
        binding.wishlistButton.setOnClickListener(ProductDetailsClickListener(this, 1))
        binding.writeReviewButton.setOnClickListener(ProductDetailsClickListener(this, 5))
        binding.detailsButton.setOnClickListener(ProductDetailsClickListener(this, 0))
        binding.clReviews.setOnClickListener(ProductDetailsClickListener(this, 11))
        binding.selectorButtonColour.setOnClickListener(ProductDetailsClickListener(this, 12))
        binding.allReviewsButton.setOnClickListener(ProductDetailsClickListener(this, 17))
        binding.clDeliveryInfo.setOnClickListener(ProductDetailsClickListener(this, 9))
        binding.returnsInfo.setOnClickListener(ProductDetailsClickListener(this, 1))
        binding.paymentInfo.setOnClickListener(ProductDetailsClickListener(this, 2))
        binding.clSizeGuide.setOnClickListener(ProductDetailsClickListener(this, 8))
        binding.careInfo.setOnClickListener(ProductDetailsClickListener(this, 4))
        binding.seeAllReviewsButton.setOnClickListener(ProductDetailsClickListener(this, 17))

        // These need a context and must exist before the view model is given them and before
        // updateWishlist or the share item log events.
        productTextFormatter = PriceTextFormatter(requireContext())
        productTileModelMapper = ProductItemMapper(productTextFormatter)
        crashlyticsInterface = ScreenTracker("PDP")

        ContextHolder(requireContext())
        zaldenexWrapper = ConversionTracker()
        FirebaseAnalytics.getInstance(requireContext())

        // The promotion slot receives the PDP banner from the CMS content that is already loaded.
        headerViewHelper = DeliveryPromotionSlot(
            binding.clPromotion,
            CmsContentRepositoryProvider.getInstance().contentData.pdpBanner
        )
        reviewsHeaderHelper = ReviewsSectionBinder(binding.clReviews)

        // Records a product view metric when performance monitoring is enabled
        if (FeatureFlags.isMPulseEnabled()) {
            MPulseClient.startAction()
            BeaconOptions().actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON
            MPulseClient.setMetric("product_detail_view", 1)
            MPulseClient.stopAction()
        }
        // Thumbnails scroll horizontally and snap one page at a time.
        binding.rvImages.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerLayoutHelper.attachToRecyclerView(binding.rvImages)

        binding.rvImages.addOnItemTouchListener(ScrollStopTouchListener())

        // If the view model already holds images, for example after the view is recreated, they
        // are bound at once instead of waiting for the observer.
        viewModel.imageList.value?.takeIf { it.isNotEmpty() }?.let {
            bindImages(it)
        }

        // The page's review photos report through ReviewsLoadedHandler; the sheet's photos and
        // review list open the gallery at the tapped index.
        reviewPhotoAdapter = reviewUiHelper.createPhotoAdapter(
            binding.layoutReviewImageRecycler,
            ReviewsLoadedHandler(this)
        )

        reviewSheetPhotoAdapter = reviewUiHelper.createPhotoAdapter(
            newReviewsBottomSheetBinding.bottomSection,
            { urls, index -> showImageGallery(index, urls, this) }
        )
        mainReviewsAdapter = reviewUiHelper.createReviewAdapter(
            newReviewsBottomSheetBinding.itemsList,
            { urls, index -> showImageGallery(index, urls, this) },
            NoOpReviewConsumer,
            ReviewDisplayState.STATE_TOP_5_REVIEW
        )

        // This adapter fills the reviews sheet's related list and uses the same gallery routing
        // for image taps.
        productReviewsAdapter = HelpfulCriticalAdapter(
            HelpfulReviewClickListener(reviewUiHelper),
            ReviewImageClickListener { urls, index -> showImageGallery(index, urls, this) },
            FullReviewClickAdapter(NoOpReviewHandler),
            ReviewDisplayState.STATE_TOP_5_REVIEW
        )
        newReviewsBottomSheetBinding.relatedList.adapter = productReviewsAdapter

        // Deleting keeps every photo except the one at the given index, so [a, b, c] with index 1
        // becomes [a, c]. An out-of-range index leaves the list unchanged, and a null list stays
        // null.
        photosAdapter = WriteReviewPhotoAdapter(
            AddPhotoClickHandler(ReviewPhotosUpdater(this)),
            DeletePhotoClickHandler { index ->
                viewModel.reviewPhotos.value = viewModel.reviewPhotos.value?.filterIndexed { i, _ -> i != index }
            }
        )
        writeReviewBottomSheetBinding.rvPhotos.adapter = photosAdapter

        // The three tip bullets all use id 0.
        writeReviewBottomSheetBinding.rvNeedSomeTips.adapter = NeedTipsAdapter(
            listOf(
                NeedSomeTipsItem(0, getString(R.string.need_some_tips_bullet_1)),
                NeedSomeTipsItem(0, getString(R.string.need_some_tips_bullet_2)),
                NeedSomeTipsItem(0, getString(R.string.need_some_tips_bullet_3))
            )
        )

        // These mutable holders carry state between listeners: layoutRef is shared by the layout
        // listener and the group click listener, and ratingRef goes only to the click listener.
        val ratingRef = kotlin.jvm.internal.Ref.BooleanRef()
        val layoutRef = kotlin.jvm.internal.Ref.IntRef()
        writeReviewBottomSheetBinding.header.titleText.text = getString(R.string.write_a_review)
        writeReviewBottomSheetBinding.rvNeedSomeTips.viewTreeObserver.addOnGlobalLayoutListener(
            WriteReviewLayoutListener(this, layoutRef)
        )

        writeReviewBottomSheetBinding.reviewSizeOption2.setOnClickListener(ProductDetailsClickListener(this, 15))
        writeReviewBottomSheetBinding.reviewSizeOption1.setOnClickListener(ProductDetailsClickListener(this, 16))
        writeReviewBottomSheetBinding.groupLayout.setOnClickListener(
            ActionClickListener(8, ratingRef, this, layoutRef)
        )
        val bazaarToken = getString(R.string.bazaar_voice_api_token)
        val vm = viewModel
        val sku = navArgs?.sku
        val wrapper = zaldenexWrapper

        vm.priceTextFormatter = productTextFormatter
        vm.productItemMapper = productTileModelMapper

        // A missing sku, or one shorter than 5 characters, raises GENERAL_ERROR and starts no
        // fetch. Otherwise the product number is the first 5 characters in uppercase, so ab123456x
        // becomes AB123, while vm.sku keeps its original case for variant matching in bindProduct.
        when {
            sku.isNullOrEmpty() -> {
                vm.errorEvent.setValue(Event(ErrorCode.GENERAL_ERROR))
            }

            sku.length < 5 -> {
                vm.errorEvent.setValue(Event(ErrorCode.GENERAL_ERROR))
            }

            else -> {
                vm.sku = sku
                val productNumber = sku.substring(0, 5).uppercase(Locale.ROOT)
                vm.productNumber = productNumber
                vm.productRepository.fetchPage(
                    listOf(productNumber),
                    ProductLoadCallback(vm),
                    PageType.PDP,
                    null
                )

                vm.fetchZaldenexData(wrapper)

                // Reviews load only when a review API token is configured; without one,
                // displayReview is set to null so the page has no review data.
                when {
                    bazaarToken.isNotEmpty() -> {
                        val service =
                            ApiClientFactory.createService(ReviewService::class.java, getString(R.string.bazaar_voice_base_url)) as ReviewService
                        ProductReviewsLoader(
                            BazaarRepositoryImpl(service, bazaarToken)
                        ).loadReviews(
                            vm.productNumber,
                            ReviewsLoadCallback(vm)
                        )
                    }

                    else -> {
                        vm.displayReview.setValue(null)
                    }
                }

                vm.refresh()
            }
        }
        // The content-view event is sent in every case, including after a sku error, with
        // PDP_NO_SKU when no sku was passed.
        val context = requireContext()
        val viewedSku = navArgs?.sku
        if (FeatureFlags.isAppsFlyerEnabled()) {
            val eventValues = HashMap<String, Any?>()
            eventValues["af_content_id"] = viewedSku ?: "PDP_NO_SKU"

            AppsFlyerLib.getInstance()
                .logEvent(context, "af_content_view", eventValues)
        }
    }

    /**
     * Adds one unit of the selected variant to the bag, or opens the size sheet when a size is
     * still needed. Missing product data shows the add error. A sizeless variant marked out of
     * stock and not returning shows the out-of-stock message instead.
     */
    fun addToBag() {
        val product = viewModel.productDetails.value
        val variant = viewModel.selectedVariant.value
        val productVariantCode = variant?.productVariantCode

        when {
            product == null || variant == null || productVariantCode == null -> {
                mainActivity?.let { BaseActivityForFragment.showSnackbarEnum(it, BagMessage.PDP_MSG_ERROR_ADDING_TO_BAG) }
                return
            }

            variant.size
                .isNullOrEmpty() && variant.outOfStockNotReturning == true -> {
                mainActivity?.let { BaseActivityForFragment.showSnackbarEnum(it, BagMessage.ADD_TO_BAG_OUT_OF_STOCK) }
                return
            }
        }

        val sizeOptions = viewModel.sizeOptions.value

        // The add goes ahead when a size is already chosen or the product has no size options.
        // Otherwise the size sheet opens with fromBag true.
        when {
            !viewModel.selectedSize.value.isNullOrEmpty() ||
                sizeOptions.isNullOrEmpty() -> {
                // The add-to-bag state is set to true before the request, and the result is
                // handled by AddToBagCallback.
                viewModel.addToBagState.setValue(Event(true))
                val sku9 = variant.sku9 ?: ""
                BaseCartRepository.addToBag(
                    cartRepository,
                    BagObject(
                        productVariantCode,
                        1,
                        sku9,
                        variant.price,
                        productDetailsObject = product
                    ),
                    AddToBagCallback(this, variant, product, productVariantCode, sku9),
                    requireActivity()
                )
            }

            else -> {
                showSizeSelector(true)
            }
        }
    }

    /**
     * Logs an image gallery click with the product name, number and selected price, then opens the
     * gallery at the given position with results routed to galleryLauncher.
     */
    fun openImageGallery(position: Int, list: List<String>) {
        viewModel.let { viewModel ->
            val product = viewModel.productDetails.value
            AnalyticsProvider.getInstance().trackEvent(
                AnalyticsEventData(
                    "image_gallery_click",
                    "PDP",
                    product?.productName,
                    viewModel.productDetails.value?.productNumber,
                    viewModel.selectedVariant.value?.price
                )
            )
            mainActivity?.nbNavigator?.openImageGallery(
                list,
                position,
                galleryLauncher
            )
        }
    }

    /**
     * A null or zero review count shows a no-reviews message. Otherwise it logs the rating and
     * count, then shows either the full reviews sheet or the simpler list sheet, depending on
     * reviewsReadEnabled.
     */
    fun openReviews() {
        when (viewModel.displayReview.value?.reviewsCount) {
            null, 0 -> {
                mainActivity?.let { BaseActivityForFragment.showSnackbarEnum(it, BagMessage.PDP_MSG_NO_REVIEW) }
            }
            else -> {
                val rating = viewModel.displayReview.value?.averageRating ?: 0f
                val itemCount = viewModel.displayReview.value?.reviewsCount ?: 0
                val params = ParametersBuilder()
                params.param("rating", rating.toString())
                params.param("item_count", itemCount.toString())
                analyticsTracker.logEvent(
                    params.bundle,
                    "click_reviews"
                )

                if (reviewsReadEnabled) {
                    reviewBottomSheetHelper.showBottomSheet(
                        newReviewsBottomSheetBinding,
                        requireContext(),
                        disableDrag = true,
                        expand = true
                    )
                    // The scroll runs in a coroutine tied to the fragment's lifecycle, after the
                    // sheet has been shown.
                    lifecycleScope.launch { scrollToTop(this@ProductDetailsFragment) }
                } else {
                    val context = requireContext()
                    val store = moreReviewsHelper
                    val adapter = ReviewsAdapter(requireContext(), store.params)
                    // averageRating is accessed through the class, so its value is shared by every
                    // ReviewsAdapter, not set on this instance alone.
                    ReviewsAdapter.averageRating = store.params.averageRating ?: 0f
                    adapter.notifyItemChanged(0)
                    @Suppress("UNCHECKED_CAST")
                    val moreReviews = store.items as ArrayList<ReviewDisplayItem>
                    // The same stored items become both the displayed list and the adapter's
                    // default list.
                    adapter.updateItems(moreReviews, false)
                    adapter.defaultItems.addAll(moreReviews)
                    bottomSheetHelper.showListSheet(
                        context,
                        adapter,
                        resources.getString(R.string.review_title),
                        null
                    )
                }
            }
        }
    }

    /**
     * showImageGallery is static so that lambdas and handlers can open the gallery given only the
     * fragment; unlike openImageGallery, it logs no analytics.
     */
    companion object {
        @JvmStatic
        fun showImageGallery(position: Int, list: List<String>, fragment: ProductDetailsFragment) {
            fragment.mainActivity?.nbNavigator?.openImageGallery(list, position, fragment.galleryLauncher)
        }

        const val DEFAULT_STATE: Int = 0
    }
}
