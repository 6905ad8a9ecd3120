/*
 * Handles every LiveData update for the product details screen with one Observer class; the
 * constructor's integer picks the branch, so the same type is registered several times with
 * different branch values. Each branch casts the untyped value to the type it expects. Most
 * branches act only when the fragment reports its binding ready. Branches read and write the
 * fragment's view model LiveData (prices, images, sections, size options, shimmer flags), so one
 * update can produce values that other observers consume. Product binding is split between the
 * plain product update and the ZaldeNex response update, and the fragment's detailsPopulated flag
 * gates the second one.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.text.Html
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.brand.BrandHelper
import uk.co.ralvavio.nbrownapp.helpers.ProductOptionsBuilder
import com.zaldenex.sdk.android.models.connection.TFAPIResponse
import ui.message.Event
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import app.metrics.ProductDetailsItem
import app.metrics.ProductDetailsLineBreakObject
import app.metrics.ProductDetailsTableRowObject
import app.metrics.ProductDetailsTitleObject
import app.reviews.model.DisplayReviewObject
import app.reviews.model.ReviewBottomSheetItem
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ErrorType
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselAction
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewDisplayItem
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.ReviewUiHelper
import viewutils.hideShimmerLayouts

/**
 * Observer shared by the product details page; [branch] selects which LiveData update is handled.
 */
class ProductDetailsPageObserver(
    private val owner: ProductDetailsFragment,
    private val branch: Int,
) : Observer<Any?> {
    /**
     * Dispatches on branch. The value arrives as Any?, so pairing a branch with LiveData of
     * another type fails with a ClassCastException at that branch's cast, or at its peekContent
     * call for the Event branches.
     */
    override fun onChanged(value: Any?) {
        val f = owner
        when (branch) {

            // Product details update: it binds the product directly only when ZaldeNex is
            // disabled.
            0 -> {
                val product = value as ProductDetailsObject?
                if (f.isBindingReady()) {
                    if (!f.viewModel.isZaldeNexEnabled) {
                        // Only this branch binds when ZaldeNex is off. With ZaldeNex on, binding
                        // waits for the ZaldeNex response in branch 2. A null product throws here.
                        f.bindProduct(product!!)
                    }
                }
            }

            // Selected-variant update. It recomputes all variant-dependent state: prices, images,
            // description sections, size options, delivery text and header visibility, and then
            // reconciles the selected size.
            1 -> {
                val params = value as ProductVariant?
                if (f.isBindingReady()) {
                    val productDetails = f.viewModel.productDetails.value
                    // Both the variant and the loaded product are required. If either is missing,
                    // a general error event is posted instead, but the summary, header and size
                    // steps after this block still run, with params possibly null.
                    if (params != null && productDetails != null) {
                        f.viewModel.priceLive.value =
                            f.viewModel.priceTextFormatter.formatFloatPrice(params.price)
                        f.viewModel.wasPriceLive.value =
                            f.viewModel.priceTextFormatter.formatWasPrice(
                                params.wasPrice,
                                params.price
                            )
                        // The saving is passed as the plain difference. For example, wasPrice 30.0
                        // and price 20.0 give 10.0. A wasPrice below price reaches the formatter
                        // as a negative figure.
                        f.viewModel.savingLive.value =
                            f.viewModel.priceTextFormatter.formatSaving(
                                params.wasPrice - params.price
                            )

                        // The hero image goes first, then the alt images. A missing hero adds an
                        // empty string, which the following filter drops along with any empty alt
                        // entries.
                        val images = arrayListOf<String>()
                        images.add(params.variantImage?.heroImage ?: "")
                        params.variantImage?.altImages?.let { images.addAll(it) }
                        val filtered = images.filter { it.isNotEmpty() }
                        // imageList is replaced only when the two lists differ as sets in either
                        // direction. Current [a, b] with new [b, a] or [a, b, b] causes no write.
                        // New [a] causes a write. Reordering alone therefore does not push a new
                        // image list.
                        if (!(filtered.containsAll(f.viewModel.imageList.value
                                ?: emptyList())) ||
                            f.viewModel.imageList.value?.containsAll(
                                filtered
                            ) != true
                        ) {
                            f.viewModel.imageList.value = filtered

                        }
                        // Sections are built in a fixed order: description title, HTML text
                        // fields, a line break, the details title, then table rows.
                        val sections = arrayListOf<Any>()
                        sections.add(
                            ProductDetailsTitleObject(
                                0,
                                TextOrResource(R.string.description)
                            )
                        )
                        // Each text field goes through the view model's shared helper, which
                        // receives the same sections list. The order of these calls is the order
                        // shown on screen.
                        ProductDetailsPageViewModel.addHtmlText(productDetails.description, sections)
                        ProductDetailsPageViewModel.addHtmlText(productDetails.productName, sections)
                        ProductDetailsPageViewModel.addHtmlText(
                            productDetails.technicalSpec,
                            sections
                        )
                        ProductDetailsPageViewModel.addHtmlText(productDetails.material, sections)
                        ProductDetailsPageViewModel.addHtmlText(
                            productDetails.careInstructions,
                            sections
                        )
                        ProductDetailsPageViewModel.addHtmlText(productDetails.dimensions, sections)
                        ProductDetailsPageViewModel.addHtmlText(productDetails.length, sections)
                        sections.add(ProductDetailsLineBreakObject())
                        sections.add(
                            ProductDetailsTitleObject(
                                0,
                                TextOrResource(R.string.details)
                            )
                        )
                        // A variant code row is added only when the variant carries a code.
                        params.productVariantCode?.let {
                            sections.add(
                                ProductDetailsTableRowObject(
                                    TextOrResource(R.string.product_variant_code), it
                                )
                            )
                        }
                        // A specification becomes a row only if its name and its tag-stripped
                        // value are both non-empty. For example, a value of "<b></b>" becomes two
                        // spaces, trims to "", and is skipped. "<p>Cotton</p>" becomes "Cotton".
                        productDetails.productSpecification?.forEach {
                            val name = it.name
                            // Strip HTML tags from the specification value
                            val value = (it.productSpecificationProperties?.value ?: "")
                                .replace(Regex("<.*?>"), " ")
                                .trim()
                            if (name?.isNotEmpty() == true && value.isNotEmpty()) {
                                sections.add(
                                    ProductDetailsTableRowObject(
                                        TextOrResource(name), value
                                    )
                                )
                            }
                        }
                        f.viewModel.sectionsLive.value = sections

                        // The size from the latest ZaldeNex response (null if none arrived) is
                        // passed to the options builder with the variant and product.
                        val size = f.viewModel.zaldenexData.value?.size
                        val options = ProductOptionsBuilder.buildSizeOptions(size, params, productDetails)

                        // With exactly one option, its display name becomes the selected size, so
                        // a one-size item needs no user choice.
                        if (options.size == 1) {
                            f.viewModel.selectedSize.value = options[0].displayName
                        }
                        f.viewModel.sizeOptions.value = options

                        // The size selector is hidden for the Home Essentials brand, or when the
                        // builder returned no options.
                        f.viewModel.showSizeLive.value =
                            (!BrandHelper.isHomeEssentials()) && options.isNotEmpty()

                        // ZaldeNex is shown only when a size is selected and it equals the size
                        // ZaldeNex recommended.
                        f.viewModel.showZaldeNexLive.value =
                            f.viewModel.selectedSize.value?.isNotEmpty() == true && f.viewModel.zaldenexData.value?.size == f.viewModel.selectedSize.value

                        // A zero delivery charge gives empty text, which the promo check below
                        // treats as no delivery info.
                        f.viewModel.deliveryInfo.value = if (params.deliveryCharge == 0.0f) {
                            ""
                        } else {
                            f.viewModel.priceTextFormatter.formatDeliveryCharge(params.deliveryCharge)
                        }
                        // A direct-dispatch message, when present, is inserted into the
                        // formatter's delivery template. Otherwise the to-follow message is used,
                        // or empty text when that is null.
                        f.viewModel.deliveryMessage.value =
                            if (params.directDispatchMessage.isNullOrEmpty()) {
                                params.toFollowMessage ?: ""
                            } else {
                                String.format(
                                    f.viewModel.priceTextFormatter.deliveryPdpFormat,
                                    params.directDispatchMessage
                                )
                            }
                    } else {
                        f.viewModel.errorEvent.value = Event(ErrorCode.GENERAL_ERROR)
                    }
                    // The summary block is hidden only when both lists are known to be empty. A
                    // null variant list or null size options counts as not empty, so the pre-draw
                    // listener is attached instead.
                    if (f.viewModel.variantList.value?.isEmpty() == true && f.viewModel.sizeOptions.value?.isEmpty() == true) {
                        f.binding.includeProductSummary.root.visibility = View.GONE
                    } else {
                        // A new SelectorLayoutPreDrawListener bound to the fragment is added to
                        // the header's view tree on each variant update that reaches this path.
                        f.binding.rlHeader.viewTreeObserver.addOnPreDrawListener(
                            SelectorLayoutPreDrawListener(
                                f
                            )
                        )
                    }
                    // Either delivery charge text or a delivery message counts as a promo.
                    val hasPromo =
                        !f.viewModel.deliveryInfo.value.isNullOrEmpty()
                                || !f.viewModel.deliveryMessage.value.isNullOrEmpty()
                    // The header view is shown only when the helper has a promotion and neither
                    // delivery text is present, so delivery information takes precedence over the
                    // promotion banner.
                    f.headerViewHelper.view.visibility =
                        if (f.headerViewHelper.isPromotionShown && !hasPromo) View.VISIBLE else View.GONE
                    // This runs after the single-option auto-select and after showZaldeNexLive was
                    // computed from it. A selected size that differs from the variant's size is
                    // cleared here, so those earlier steps saw the old value.
                    if (params?.size != f.viewModel.selectedSize.value) {
                        f.viewModel.selectedSize.value = null
                    }
                }
            }

            // ZaldeNex response update: it may perform the deferred product bind and configures
            // the fit bottom sheet.
            2 -> {
                val tfResponse = value as TFAPIResponse?
                if (f.isBindingReady()) {
                    val productDetails = f.viewModel.productDetails.value

                    // This binds the product at most once, guarded by detailsPopulated. It covers
                    // the ZaldeNex-enabled case that branch 0 skips.
                    if (productDetails != null && !f.detailsPopulated) {
                        f.bindProduct(productDetails)
                    }

                    // The bottom sheet parameters change only for a non-null response. A non-empty
                    // size in the response switches the title to the edit text and makes the sheet
                    // draggable. An empty size uses the default text and a fixed sheet.
                    if (tfResponse != null) {
                        val foundSize = tfResponse.size.isNotEmpty()
                        val text: String = if (foundSize)
                            f.getString(R.string.tf_button_edit_text)
                        else
                            f.getString(R.string.tf_button_default_text)

                        // The dismiss action receives the response, so closing the sheet can act
                        // on the size it holds.
                        val onDismissed = ZaldeNexButtonClickAction(f, tfResponse)

                        f.bottomSheetParams.isDraggable = foundSize
                        f.bottomSheetParams.title = text
                        f.bottomSheetParams.onDismiss = onDismissed
                        f.bottomSheetParams.isDismissible = true
                    }

                }
            }

            // More-reviews list update. The list is non-null asserted, so a null value throws when
            // the binding is ready.
            3 -> {
                val items = value as List<ProductDetailsItem>?
                if (f.isBindingReady()) {
                    f.moreReviewsHelper.viewState.differ.submitList(items!!)
                }
            }

            // Review summary update. It fills the inline reviews block and the reviews bottom
            // sheet, then sets both header texts.
            4 -> {
                val items = value as DisplayReviewObject?
                if (f.isBindingReady()) {
                    // The block is hidden when there is no summary or when recommendedCount is
                    // exactly 0. A null count does not hide it.
                    if (items == null || (items.recommendedCount != null && items.recommendedCount == 0)) {
                        f.binding.includeProductReviews.root.visibility = View.GONE
                    } else {
                        f.reviewsHeaderHelper.bind(items)
                        f.moreReviewsHelper.params = items

                        // results is the helper's own list. It is cleared and refilled in place
                        // rather than replaced.
                        val results = f.moreReviewsHelper.items
                        results.clear()
                        items.reviews?.forEach {
                            val state = ReviewDisplayItem()
                            state.rating = it.rating
                            state.nickname = it.userNickname
                            state.review = it.reviewText
                            val title = it.title
                            // A non-blank title is wrapped in curly-quote entities and decoded by
                            // Html.fromHtml, so Great fit becomes “Great fit”. Any entities inside
                            // the title are decoded as well.
                            state.title = if (title != null && !title.isBlank())
                                Html.fromHtml("&ldquo;" + title + "&rdquo;", Html.FROM_HTML_MODE_COMPACT).toString()
                            else ""

                            val time = it.submissionDate
                            if (time == null) {
                                state.timeLabel = ""
                            } else {

                                // Days are counted between calendar dates, ignoring time of day.
                                // For example, 12 days gives "12 days ago", 45 gives "1 month
                                // ago", 200 gives "6 months ago" because integer division 200/30
                                // is 6, and 365 or more gives "More than 1 year ago".
                                val days =
                                    Days.daysBetween(time.toLocalDate(), DateTime().toLocalDate())
                                        .days
                                state.timeLabel = if (days < 30) "$days days ago"
                                else if (days < 60) "1 month ago"
                                else if (days < 365) "${days / 30} months ago"
                                else "More than 1 year ago"
                            }
                            results.add(state)
                        }

                        // The whole reviews block stays hidden while the binding's
                        // showDeliveryInfo is true.
                        f.binding.includeProductReviews.root.visibility =
                            if (f.binding.showDeliveryInfo == true) View.GONE else View.VISIBLE
                        val layout = f.binding.layoutReadReview
                        val reviewUiHelper = f.reviewUiHelper
                        val fitRating = items.fitRating ?: 0f
                        val fitRow = layout.fitRow
                        // A fit rating below 1, including a missing one treated as 0, hides the
                        // fit row and its divider. This branch only ever hides them.
                        if (fitRating < 1f) {
                            fitRow.root.visibility = View.GONE
                            layout.fitDivider.visibility = View.GONE
                        }
                        val overallRow = layout.overallRow
                        // The average is formatted to one decimal in the default locale. For
                        // example, 4.26 shows as 4.3, or 4,3 in locales with a decimal comma. A
                        // missing average shows 0.0.
                        overallRow.ratingValue.text = String.format("%.1f", items.averageRating ?: 0f)
                        overallRow.ratingStars.setRating(items.averageRating ?: 0f)
                        layout.recommendedPercentage.text = layout.root.context.getString(
                            R.string.review_recommended_percentage,
                            ReviewUiHelper.formatRecommendedPercentage(items)
                        )
                        fitRow.ratingBar.setBarRating(fitRating)
                        val qualityValueRow = layout.qualityValueRow
                        qualityValueRow.qualityRating.setBarRating(items.qualityRating ?: 0f)
                        qualityValueRow.valueRating.setBarRating(items.valueRating ?: 0f)
                        // bindPhotos fills reviewUiHelper.photos, which the bottom sheet reads
                        // further down. That is why this call comes first.
                        reviewUiHelper.bindPhotos(
                            f.binding.layoutReviewImageRecycler,
                            f.reviewPhotoAdapter,
                            items
                        )
                        // Each rating-bar section of the bottom sheet gets its own listener code:
                        // sections five to one use codes 18 to 22 in order, and the action button
                        // uses 17.
                        f.newReviewsBottomSheetBinding.footerSection.ratingsBars.sectionFive.root.setOnClickListener(
                            ProductDetailsClickListener(
                                f,
                                18
                            )
                        )
                        f.newReviewsBottomSheetBinding.footerSection.ratingsBars.sectionFour.root.setOnClickListener(
                            ProductDetailsClickListener(
                                f,
                                19
                            )
                        )
                        f.newReviewsBottomSheetBinding.footerSection.ratingsBars.sectionThree.root.setOnClickListener(
                            ProductDetailsClickListener(
                                f,
                                20
                            )
                        )
                        f.newReviewsBottomSheetBinding.footerSection.ratingsBars.sectionTwo.root.setOnClickListener(
                            ProductDetailsClickListener(
                                f,
                                21
                            )
                        )
                        f.newReviewsBottomSheetBinding.footerSection.ratingsBars.sectionOne.root.setOnClickListener(
                            ProductDetailsClickListener(
                                f,
                                22
                            )
                        )
                        // The sheet header and the rating summary footer are set before choosing
                        // which review list to show.
                        f.newReviewsBottomSheetBinding.headerSection.titleView.text =
                            f.getString(R.string.customer_reviews)
                        ReviewUiHelper.bindReviewSummary(
                            f.newReviewsBottomSheetBinding.footerSection,
                            items
                        )
                        // The images section is shown only when the helper holds review images
                        // after bindPhotos above.
                        if (reviewUiHelper.photos.isNotEmpty()) {
                            f.newReviewsBottomSheetBinding.bottomSection.linearLayout.isVisible = true
                            f.reviewSheetPhotoAdapter.submitList(reviewUiHelper.photos)
                        } else {
                            f.newReviewsBottomSheetBinding.bottomSection.linearLayout.isVisible = false
                        }
                        f.newReviewsBottomSheetBinding.actionButton.setOnClickListener(
                            ProductDetailsClickListener(f, 17)
                        )
                        // When a contrasting pair exists, the related list shows four entries in
                        // order: a favourable heading, the first review, a critical heading, and
                        // the second review. The first argument is 0 for heading-only entries and
                        // 1 for review entries.
                        val helpful = items.findContrastingReviews()
                        if (helpful != null) {
                            f.newReviewsBottomSheetBinding.relatedList.isVisible = true
                            f.newReviewsBottomSheetBinding.itemsList.isVisible = false
                            val list = arrayListOf(
                                ReviewBottomSheetItem(
                                    0,
                                    f.getString(R.string.most_helpful_favourable_review),
                                    null
                                ),
                                ReviewBottomSheetItem(
                                    1,
                                    null,
                                    helpful.first
                                ),
                                ReviewBottomSheetItem(
                                    0,
                                    f.getString(R.string.most_helpful_critical_review),
                                    null
                                ),
                                ReviewBottomSheetItem(
                                    1,
                                    null,
                                    helpful.second
                                ),

                                )
                            f.productReviewsAdapter.differ.submitList(list)
                            // The action button is always visible when the contrasting pair is
                            // shown, whatever the review count.
                            f.newReviewsBottomSheetBinding.actionButton.isVisible = true
                        } else {
                            // Otherwise the top reviews fill the plain list when any exist. With
                            // none, neither list's visibility is changed here.
                            val topReviews = items.getTopReviews()
                            if (!topReviews.isNullOrEmpty()) {
                                f.newReviewsBottomSheetBinding.relatedList.isVisible = false
                                f.newReviewsBottomSheetBinding.itemsList.isVisible = true
                                f.mainReviewsAdapter.submitList(topReviews)
                            }
                            val recommendedCount = items.recommendedCount
                            // The action button appears only for more than five recommended
                            // reviews. A count of 6 shows it; 5 or null hides it.
                            if (recommendedCount != null && recommendedCount > 5) {
                                f.newReviewsBottomSheetBinding.actionButton.isVisible = true
                            } else {
                                f.newReviewsBottomSheetBinding.actionButton.isVisible = false
                            }
                        }
                    }

                    // This runs for every update, including a null summary. Null or 0 gives the
                    // no-reviews text, 1 gives the singular text, and any other count is formatted
                    // into the plural text.
                    f.binding.reviewHeader.title.text = when (val count = items?.recommendedCount) {
                        null, 0 -> f.getString(R.string.no_reviews_yet)
                        1 -> f.getString(R.string.review_with_count)
                        else -> String.format(
                            f.getString(R.string.reviews_with_count),
                            count
                        )
                    }

                    // The second header counter has no singular case. A count of 1 is formatted
                    // into the same template as larger counts.
                    f.binding.reviewHeader.count.text = when (val count = items?.recommendedCount) {
                        null, 0 -> f.getString(R.string.no_reviews_yet)
                        else -> String.format(
                            f.getString(R.string.reviews_with_count_new),
                            count
                        )
                    }
                }
            }

            // Error event. It is shown only for a non-null code, with a ready binding and an
            // attached main activity.
            5 -> {
                val error = (value as Event<ErrorCode?>).peekContent()
                if (error != null && f.isBindingReady()) {
                    f.mainActivity?.apply {
                        // NETWORK_ERROR maps to the network error view, and every other code maps
                        // to the general one. ErrorDialogAction is passed as the refresh action.
                        showErrorView(
                            if (error == ErrorCode.NETWORK_ERROR) ErrorType.NETWORK_ERROR else ErrorType.GENERAL_ERROR,
                            refreshPage = ErrorDialogAction(f)
                        )
                    }
                }
            }

            6 -> {
                val carouselModel = value as PDPCarouselModel?
                if (f.isBindingReady()) {
                    // The carousel model is non-null asserted, so a null value throws when the
                    // binding is ready.
                    val cached = carouselModel!!.carouselType
                    val title = carouselModel.title
                    // Type 2 shows the standard carousel and attaches its scroll listeners. Type 1
                    // shows zenriMexRoot with its thumbnail, tab and text. Any other type hides
                    // both and returns before products or the see-all action are set. The when
                    // yields the shown view, so the apply block below configures either one.
                    when (cached) {
                        2 -> {
                            f.binding.zenriMexRoot.isVisible = false
                            f.binding.carousel.isVisible = true
                            f.binding.carousel.binding.titleText.text =
                                title.resolve(f.requireContext())
                            // The scroll listener is added on each delivery of a type-2 model. The
                            // page's scroll view listener is replaced each time, not added to.
                            f.binding.carousel.binding.productsRecycler.addOnScrollListener(
                                PhotoScrollListener(f)
                            )
                            f.binding.scrollView.setOnScrollChangeListener(ProductScrollChangeListener(f))
                            f.binding.carousel
                        }

                        1 -> {
                            f.binding.zenriMexRoot.isVisible = true
                            f.binding.carousel.isVisible = false
                            f.binding.zenriMexRoot.onThumbnailClickListener = (
                                ShopTheLookAction(
                                    f,
                                    carouselModel
                                )
                            )
                            f.binding.zenriMexRoot.onGetMoreListener = CloseNavigationAction(f)
                            f.binding.zenriMexRoot.title = title.resolve(f.requireContext())
                            f.binding.zenriMexRoot.subtitle =
                                carouselModel.subtitle.resolve(
                                    f.requireContext()
                                )
                            f.binding.zenriMexRoot.tabTitle = carouselModel.tabTitle
                            f.binding.zenriMexRoot.setCarouselThumbnail(carouselModel.thumbnailUrl)
                            f.binding.zenriMexRoot
                        }

                        else -> {
                            f.binding.zenriMexRoot.isVisible = false
                            f.binding.carousel.isVisible = false
                            return
                        }
                    }.apply {
                        // Product and wishlist handlers are set, and the model's products are
                        // passed with two null arguments.
                        onProductClicked = ProductClickHandler(carouselModel, f)
                        onWishlistClicked = WishListAddAction(f)
                        showProducts(null, null, carouselModel.products)
                    }
                    // The product count is passed to showAction along with the see-all action that
                    // opens the listing for this model.
                    val size = carouselModel.products.size
                    // The "see all" action is attached to carousel for both carousel types.
                    f.binding.carousel.showAction(
                        size,
                        CarouselAction(
                            title = f.getString(R.string.see_all),
                            onClick = OpenPlpAction(f, carouselModel)
                        )
                    )

                }
            }

            // Image list update. A non-null list is handed to the fragment's bindImages; null is
            // ignored.
            7 -> {
                val items = value as List<String>?
                if (f.isBindingReady() && items != null) {
                    f.bindImages(items)
                }
            }

            // Loading event. A non-null flag is copied to the shared main view model's loading
            // state.
            8 -> {
                val show = (value as Event<Boolean?>).peekContent()
                if (show != null && f.isBindingReady()) {
                    f.mainViewModel.isLoading.value = show
                }
            }

            else -> {
                // Stock-info and shimmer event, reached by every branch value other than 0 to 8.
                // The LiveData writes happen even when the binding is not ready; only the shimmer
                // view calls check it.
                val show = (value as Event<Boolean?>).peekContent()
                if (show != null) {
                    f.viewModel.showStockInfoLive.value = show
                    // True shows both the stock info and the shimmer at once.
                    if (show) {
                        f.viewModel.showShimmerLive.value = show
                    } else {
                        // False while the shimmer is on: the shimmer LiveData reset runs in a
                        // coroutine on the fragment's lifecycleScope, and the price, description,
                        // colour and size shimmers are hidden. The image shimmer is left as it is
                        // on this path.
                        if (f.viewModel.showShimmerLive.value == true) {
                            f.lifecycleScope.launch {
                                f.viewModel.showShimmerLive.value = show
                            }
                            if (f.isBindingReady()) {
                                hideShimmerLayouts(
                                    f.binding.shimmerPrice,
                                    f.binding.sflDescription,
                                    f.binding.sflColour,
                                    f.binding.sflSize
                                )
                            }
                        } else {
                            // False while the shimmer is already off: the flag is written
                            // directly, and all five shimmer layouts, including the image one, are
                            // hidden.
                            f.viewModel.showShimmerLive.value = show
                            if (f.isBindingReady()) {
                                hideShimmerLayouts(
                                    f.binding.shimmerPrice,
                                    f.binding.sflImage,
                                    f.binding.sflDescription,
                                    f.binding.sflColour,
                                    f.binding.sflSize
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
