/*
 * Holds the state of a product details page as LiveData that the screen observes: events, product
 * and variant data, option lists, prices, reviews, ZaldeNex results, shop-the-look, HTML content,
 * and wish-list, cart and stock state. The formatter, mapper, sku and productNumber are lateinit
 * and must be assigned before the methods that read them run. Two settings are read from the
 * repository once, when the view model is built. ZaldeNex data is requested through a
 * ConversionTracker with a result handler built on this view model. refresh re-reads the wish-list
 * state once a long enough sku is set.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import com.zaldenex.sdk.android.models.connection.TFAPIResponse
import app.metrics.ProductDetailsHtmlObject
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import app.reviews.model.DisplayReviewObject
import app.reviews.model.ReviewItem
import app.reviews.model.ReviewPhotoItem
import zaldenex.ConversionTracker
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.helpers.ProductOptionsBuilder
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.network.repositories.ProductRepository
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

class ProductDetailsPageViewModel( val analyticsService: AnalyticsTracker  ) : ViewModel() {
 /**
  * Assigned from outside; reading any lateinit property before it is set throws
  * UninitializedPropertyAccessException.
  */
 lateinit var priceTextFormatter: PriceTextFormatter
 lateinit var productItemMapper : ProductItemMapper
 /**
  * updateWishListStatus needs sku to hold at least five characters.
  */
 lateinit var sku : String
 /**
  * Must be set before fetchZaldenexData, which sends it as the only entry of its request list.
  */
 lateinit var productNumber : String
 val productRepository = ProductRepository()
 val productOptionsBuilder = ProductOptionsBuilder()
 private val wishListItem = WishListRepository.getInstance()
 /**
  * Read from remote config once, at construction; it is a var, so it changes only if it is
  * reassigned.
  */
 var isZaldeNexEnabled: Boolean = RepositoryAccessor.getRepository().remoteConfig.getBoolean("feature_zaldenex_enabled")

 val loading = MutableLiveData<Boolean>()
 val loadingEvent = MutableLiveData<Event<Boolean>>()
 val addToBagState = MutableLiveData<Event<Boolean>>()
 val errorEvent = MutableLiveData<Event<ErrorCode>>()
 val selectedSize = MutableLiveData<String>()

 val productDetails = MutableLiveData<ProductDetailsObject?>()
 val selectedVariant = MutableLiveData<ProductVariant?>()
 /**
  * Starts as an empty list, while sizeOptions starts with no value at all.
  */
 val colourOptions = MutableLiveData<List<SizeColourOption>?>(listOf())
 val sizeOptions = MutableLiveData<List<SizeColourOption>?>()
 val deliveryInfo = MutableLiveData<String>()
 val deliveryMessage = MutableLiveData<String>()
 val priceLive = MutableLiveData<String?>()
 val wasPriceLive = MutableLiveData<String?>()
 val savingLive = MutableLiveData<String?>()
 val sectionsLive = MutableLiveData<List<Any>>()
 val showSizeLive = MutableLiveData<Boolean>()
 val showZaldeNexLive = MutableLiveData<Boolean>()
 val showStockInfoLive = MutableLiveData<Boolean>()
 val showShimmerLive = MutableLiveData<Boolean>()

 private val stockInfo = MutableLiveData<StockInfo>()

  val reviews = MutableLiveData<ProductReviewsResult>()
 /**
  * The initial empty string gives new observers a value straight away.
  */
 val reviewsTitle = MutableLiveData<String>("")
 val zaldenexData = MutableLiveData<TFAPIResponse?>()

  val zaldenexSize = MutableLiveData<String>()
  val isRecommendedSizeSelected = MutableLiveData<Boolean>()
  val zaldenexError = MutableLiveData<ZaldenexError?>()

 val shopTheLook = MutableLiveData<PDPCarouselModel?>()
 val shopTheLookError = MutableLiveData<Boolean>()
 val htmlText=MutableLiveData<String>()
 val htmlError=MutableLiveData<Boolean>()
  val isFavourite = MutableLiveData(false)

  val cartStatus = MutableLiveData<Boolean>()

  val cartError= MutableLiveData<String>()

  val stockStatus = MutableLiveData<StockInfo>()

  val stockError= MutableLiveData<String>()

  val imageList = MutableLiveData(listOf<String>())

  val variantList = MutableLiveData(listOf<ProductVariant>())

  /**
   * The double from the repository is truncated by toInt, so 1.9 becomes 1.
   */
  val floatingAddToBagConfig = RepositoryAccessor.getRepository().getDouble("pdp_floating_add_to_bag").toInt()

  /**
   * Private; written only by updateWishListStatus.
   */
  private val wishListStatus= MutableLiveData<Boolean>()
  val reviewsLoading = MutableLiveData<Boolean>()
  val reviewList = MutableLiveData<List<ReviewItem>>(listOf())
  val displayReview = MutableLiveData<DisplayReviewObject?>()
  val detailsSummary = MutableLiveData<String?>()
  val formattedDescription = MutableLiveData<String?>()
  val reviewPhotos = MutableLiveData<List<ReviewPhotoItem>>(listOf())
  val signInRequired = MutableLiveData<Event<Boolean>>()
 companion object {
  const val DEFAULT_VALUE = 0

  // A null htmlText leaves the list unchanged; otherwise one ProductDetailsHtmlObject is appended,
  // holding the HtmlUtils.fromHtml2 result. Because it sits in the companion, callers need no
  // instance.
  fun addHtmlText(htmlText: String?, list: ArrayList<Any>) {
   if (htmlText != null) {
    list.add(ProductDetailsHtmlObject(2, HtmlUtils.fromHtml2(htmlText)))
   }
  }
 }

  /**
   * The reply goes to a ProductReviewsResultHandler that is given this view model.
   */
  fun fetchZaldenexData(conversionTracker: ConversionTracker) {
            conversionTracker.fetchData(listOf<String>(productNumber),
             ProductReviewsResultHandler(this))
   }

  /**
   * Sets value, so it must run on the main thread; the sku "ABC1234567" is looked up as "ABC12". A
   * sku shorter than five characters makes substring throw, and refresh guards against that.
   */
  fun updateWishListStatus(){
        // the wish list is looked up by the first five characters of the SKU
        wishListStatus.value=WishListRepository.hasItemWithSku5(sku.substring(0,5))
  }

  /**
   * Re-reads the wish-list state on return to the page; nothing is read before a valid sku is set.
   */
  fun refresh() {
        // The isInitialized test comes first, so the length is never read from an unset sku; a
        // four-character sku such as "1234" skips the update.
        if (this::sku.isInitialized && sku.length >= 5) updateWishListStatus()
  }

}
