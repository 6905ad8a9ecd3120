/*
 * Loads the app's CMS content and related checkout and delivery config, keeps the current copy in
 * memory and reports progress through LiveData. refreshContent calls loadContent, which tries the
 * main CMS download up to three times, adds sorted categories from a second download, saves the
 * result to shared preferences and then fetches the native checkout and delivery config. If no
 * content arrives, the last saved copy is used instead. contentData is shared state that
 * availableZenriMex, availableProductDetails and findPromoBanner read, so they reflect whatever
 * the last refresh stored. fetchZenriMexProducts gathers product codes from the available looks
 * and either requests products or reuses cached ones, and applyProductDetails attaches product
 * tiles and posts the outcome to productResults.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import android.content.Context
import androidx.lifecycle.MutableLiveData
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.ErrorResult
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.DataWrapper
import uk.co.ralvavio.nbrownapp.helpers.ValueHolder
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.network.repositories.ProductRepository
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import app.config.ConfigSingletonHolder
import app.config.DeliveryInfoConfigModel
import app.delivery.DeliveryType
import app.content.model.AnalyticsErrorLogger
import app.content.model.ProductDetailsList
import app.prefs.PrefsHelper
import result.DataResult
import analytics.MPulseEvents
import checkout.ApiClientFactory
import logging.Logger

class CmsContentRepository(
    private val productService: ProductRepository,
    private val wishListItemHelper: WishListRepository,
    private val targetedUserConfigParser: CheckoutEligibilityChecker
) {
    // true when the last refresh got its content from the network, false when it fell back to saved data
    var isContentFromNetwork: Boolean = false
    /**
     * The product list from the last successful product request. It is reused only while the codes
     * requested match lastProductCodes.
     */
    var cachedProductDetails: ProductDetailsList? = null
    var lastProductCodes: List<String>? = null
    var contentData: ContentDataModel = ContentDataModel()
    var deliveryInfoConfig: DeliveryInfoConfigModel? = null
    /**
     * Starts as null and is posted true after every refresh, whether the content came from the
     * network or from the saved copy.
     */
    val contentReady = MutableLiveData<Boolean>(null)
    /**
     * Holds the DataResult posted by applyProductDetails and fetchZenriMexProducts: either looks
     * with product tiles, or a null value with a message and code -1.
     */
    val productResults = MutableLiveData<Any?> ()
    // true once the start-up load fell back to saved content because the download failed
    val downloadFailed = MutableLiveData<Boolean?>(null)

    // Loads the content at start-up, from the network or else from the saved copy.
    suspend fun initialise(context: Context) {
        refreshContent(context)
        // refreshContent has already set isContentFromNetwork by this point, so the posted flag
        // matches the refresh that just finished.
        downloadFailed.postValue(!isContentFromNetwork)
    }

    /**
     * Returns the new content, or null if every attempt failed. On success it also saves the
     * content, stores the native checkout flag and updates deliveryInfoConfig before returning.
     */
    suspend fun loadContent(context: Context): ContentDataModel? {
        var updatedContent: ContentDataModel? = null
        var errorText = ""
        var cmsCategoriesErrorText = ""

        // 0..2 gives three attempts. The loop stops at the first DataWrapper that has a value. An
        // ErrorResult overwrites errorText, so only the last failure's message is kept. Any other
        // result retries without recording anything.
        for (retryCount in 0..2) {
            val cmsResponse = fetchCmsContent(context, false)

            if (cmsResponse is DataWrapper && cmsResponse.value != null) {

                updatedContent = cmsResponse.value as ContentDataModel

                // Categories are fetched once per successful main download and are not retried. If
                // this call fails, the categories that came with the main payload stay in place.
                val cmsCategoriesResponse = fetchCmsContent(context, true)
                val cmsCategoriesModel = cmsCategoriesResponse.value as ContentDataModel?
                var cmsCategories = cmsCategoriesModel?.categories

                // An empty or missing category list leaves the main payload's categories
                // untouched. A non-empty list replaces them, ordered by CmsKeyComparator.
                if (cmsCategoriesResponse is DataWrapper && cmsCategories != null && cmsCategories.isNotEmpty()) {
                    updatedContent.categories =
                        cmsCategories.sortedWith(CmsKeyComparator())
                } else if (cmsCategoriesResponse is ErrorResult) {
                    cmsCategoriesErrorText =
                        "Error fetching CMS_Categories($retryCount): ${cmsCategoriesResponse.localizedMessage} http code: ${cmsCategoriesResponse.code}"
                }

                // Ends the retry loop. errorText may still hold an earlier attempt's message, but
                // it is only logged when updatedContent is null.
                break
            }

            if (cmsResponse is ErrorResult) {
                errorText =
                    "Error fetching CMS($retryCount): ${cmsResponse.localizedMessage} http code: ${cmsResponse.code}"
                Logger.d(errorText)
            }
        }


        updatedContent?.let {
            // The content is saved before the checkout and delivery calls, so a later failure in
            // those calls does not affect the saved copy.
            saveData(context, it)
            saveNativeCheckoutEnabled(context)
            val deliveryInfoResponse = fetchDeliveryInfoConfig(context)
            // If the delivery config fails, deliveryInfoConfig keeps the value from an earlier
            // load, or null.
            if (deliveryInfoResponse is DataWrapper) {

                deliveryInfoResponse.value?.let {
                    val deliveryConfig = it as DeliveryInfoConfigModel
                    val deliveryInfo = deliveryConfig.deliveryInfo
                    if (deliveryInfo?.methods != null) {
                        // Fills in a missing title for known delivery types. For example, a method
                        // whose type equals STANDARD_DELIVERY.type and whose title is "" gets
                        // STANDARD_DELIVERY.title. Titles that are already set, and methods of any
                        // other type, are left unchanged.
                        for (deliveryObj in deliveryInfo.methods!!) {
                            if (deliveryObj.type == DeliveryType.STANDARD_DELIVERY.type) {
                                if (deliveryObj.deliveryTitle.isNullOrEmpty()) {
                                    deliveryObj.deliveryTitle = DeliveryType.STANDARD_DELIVERY.title
                                }
                            } else if (deliveryObj.type == DeliveryType.NEXT_DAY_DELIVERY.type) {
                                if (deliveryObj.deliveryTitle.isNullOrEmpty()) {
                                    deliveryObj.deliveryTitle = DeliveryType.NEXT_DAY_DELIVERY.title
                                }
                            } else if (deliveryObj.type == DeliveryType.CLICK_AND_COLLECT.type) {
                                if (deliveryObj.deliveryTitle.isNullOrEmpty()) {
                                    deliveryObj.deliveryTitle = DeliveryType.CLICK_AND_COLLECT.title
                                }
                            }
                        }
                    }
                    deliveryInfoConfig = deliveryConfig
                }
            }
            // A category failure is reported only when the remote config flag
            // navigation_service_enabled is false.
            if (cmsCategoriesErrorText.length > 0) {
                val cmsnavigationEnable = RemoteConfigRepository.getInstance().remoteConfig.getBoolean("navigation_service_enabled")
                if (!cmsnavigationEnable) {
                    AnalyticsErrorLogger.logError(Exception(cmsCategoriesErrorText), "cms_network_error")
                }
            }
            // Because let is inline, this returns from loadContent itself, so the error logging
            // below runs only when no content arrived.
            return updatedContent
        }

        // Reached only after all three attempts failed. The logged message is the one from the
        // last failure.
        if (errorText.length > 0) {
            AnalyticsErrorLogger.logError(Exception(errorText), "cms_network_error")
        }

        return null
    }

    /**
     * Builds the URL as the configured base plus the delivery path. Results: DataWrapper with the
     * body on success, ErrorResult with the HTTP code for an empty body or a failed response, and
     * ErrorResult(e) for exceptions thrown inside the try. The service is created before the try,
     * so a failure there is not caught here.
     */
    suspend fun fetchDeliveryInfoConfig(context: Context): ValueHolder {
        var errorText = ""
        // load REST service
        val retrofit =
            ApiClientFactory.createCmsContentService(context)
        try {
            val clicAndCollectUrl = ConfigSingletonHolder.getSharedInstance().getUrlOrEmpty() + (ConfigSingletonHolder.getSharedInstance().config?.cmsDeliveryConfigUrl ?: "")
            if (clicAndCollectUrl.isEmpty() || clicAndCollectUrl.equals(ConfigSingletonHolder.getSharedInstance().getUrlOrEmpty())) {
                val deliveryInfoError = "delivery info config url is empty, either this is not set in firebase or not able to fetch from firebase"
                Logger.d(deliveryInfoError)
                return ErrorResult(Throwable("cannot get ACT native checkout config from firebase"))
            }

            // load Retrofit call
            val response = retrofit.getDeliveryInfoConfig(
                clicAndCollectUrl
            )

            if (response.isSuccessful) {
                response.body()?.let {
                    return DataWrapper(it)
                }
                return ErrorResult(Throwable("getDeliveryInfoConfig null response"), response.code())
            } else {
                // The error body's text becomes the message of the returned Throwable. It is ""
                // when there is no body.
                errorText = response.errorBody()?.string() ?: ""
                return ErrorResult(Throwable(errorText), response.code())
            }
        } catch (e:Exception) {
            e.printStackTrace()
            return ErrorResult(e)
        }
    }

    /**
     * getUrlWithFlag provides both the URL and which endpoint version to call. Both branches
     * return NativeCheckoutConfigData-shaped results, which saveNativeCheckoutEnabled casts. Only
     * IOException and RuntimeException are turned into ErrorResult.
     */
    suspend fun fetchNativeCheckoutConfig(context: Context): ValueHolder {
        var errorText = ""
        // load REST service
        val retrofit =
            ApiClientFactory.createCmsContentService(context)
        try {
            val (nativeCheckoutUrl, isFeatureFlag) = ConfigSingletonHolder.getSharedInstance().getUrlWithFlag()
            if (nativeCheckoutUrl.isEmpty() || nativeCheckoutUrl.equals(ConfigSingletonHolder.getSharedInstance().getUrlOrEmpty())) {
                val cmsErrorMessage = "native checkout config url is empty, either this is not set in firebase or not able to fetch from firebase"
                Logger.d(cmsErrorMessage)
                return ErrorResult(Throwable("cannot get native checkout config from firebase"))
            }

            // When the flag is true, the response body is returned as it is. When it is false, the
            // V1 response is reduced to its nativeCheckoutEnabled value.
            if (isFeatureFlag) {
                val response = retrofit.getNativeCheckoutConfig(nativeCheckoutUrl)

                if (response.isSuccessful) {
                    response.body()?.let {
                        return DataWrapper(it)
                    }
                    return ErrorResult(Throwable("getNativeCheckoutConfig null response"), response.code())
                }
                errorText = response.errorBody()?.string() ?: ""
                return ErrorResult(Throwable(errorText), response.code())
            } else {
                val response = retrofit.getNativeCheckoutConfigV1(nativeCheckoutUrl)

                if (response.isSuccessful) {
                    // A successful V1 response with no body still returns a DataWrapper holding a
                    // null flag. saveNativeCheckoutEnabled then stores nothing.
                    val nativeEnabled = response.body()?.nativeCheckoutEnabled
                    return DataWrapper(NativeCheckoutConfigData(nativeEnabled))
                }
                errorText = response.errorBody()?.string() ?: ""
                return ErrorResult(Throwable(errorText), response.code())
            }

        } catch (e: IOException) {
            Logger.e(e)
            return ErrorResult(e)
        } catch (e: RuntimeException) {
            Logger.e(e)
            return ErrorResult(e)
        }
    }

    /**
     * isCategories picks the category path or the main content path; both are appended to the same
     * base URL. Unlike the delivery and checkout fetches, the URL is only rejected when fully
     * empty, so a base URL without a path is still requested.
     */
    suspend fun fetchCmsContent(context: Context, isCategories: Boolean): ValueHolder {
        var errorText = ""
        // load REST service
        val retrofit =
            ApiClientFactory.createCmsContentService(context)

        val cmsUrl = if (isCategories) {
            val settings = ConfigSingletonHolder.getSharedInstance()
            settings.getUrlOrEmpty() + (settings.config?.cmsCategoryConfig ?: "")
        } else {
            val settings = ConfigSingletonHolder.getSharedInstance()
            settings.getUrlOrEmpty() + (settings.config?.cmsConfigUrl ?: "")
        }
        // Empty only when both the base URL and the path are empty or missing.
        if (cmsUrl.isEmpty()) {
            val configError = "Config url is empty, either this is not set in firebase or not able to fetch from firebase"
            Logger.d(configError)
            AnalyticsErrorLogger.logError(Exception(configError), "cms_display_failed")
            return ErrorResult(Throwable("cannot get ACT config from firebase"))
        }

        // The timer starts after the URL check. Each exit from the try then either stops it on
        // success or cancels it on failure.
        val timerId = MPulseEvents.startTimer2("cms_json")
        try {
            // load Retrofit call
            val response = retrofit.getCmsConfig(cmsUrl)

            if (response.isSuccessful) {
                MPulseEvents.stopTimer(timerId)
                return DataWrapper(response.body()!!)
            } else {
                MPulseEvents.cancelTimer(timerId)
                errorText = response.errorBody()?.string() ?: ""
                val error = Throwable(errorText)
                // HTTP and runtime failures are logged as cms_display_failed. Network IO failures
                // are logged below as a non-fatal cms_network_error warning.
                AnalyticsErrorLogger.logError(Exception("Content failed to load: ${error.message}"), "cms_display_failed")
                return ErrorResult(error, response.code())
            }
        } catch (e: IOException) {
            Logger.e(e)
            MPulseEvents.cancelTimer(timerId)
            AnalyticsErrorLogger.logNonFatal("cms_network_error", "Warning", Exception("Content failed to load: ${e.message}"))
            return ErrorResult(e)
        } catch (e: RuntimeException) {
            Logger.e(e)
            MPulseEvents.cancelTimer(timerId)
            AnalyticsErrorLogger.logError(Exception("Content failed to load: ${e.message}"), "cms_display_failed")
            return ErrorResult(e)
        }
    }

    /**
     * On failure, the saved copy replaces contentData only if it exists and parses. Otherwise
     * contentData keeps its previous value, which at first is an empty ContentDataModel.
     * contentReady is posted in both cases.
     */
    suspend fun refreshContent(context: Context) {
        val updatedContent = loadContent(context)
        if (updatedContent == null) {
            retrieveSavedData(context)?.let {
                this.contentData = it
            }
            isContentFromNetwork = false
        } else {
            this.contentData = updatedContent
            isContentFromNetwork = true
        }
        contentReady.postValue(true)
    }

    fun applyProductDetails(productDetails: ProductDetailsList, productCodes: List<String>, productItemMapper: ProductItemMapper, zenriMex: ZenriMex) {
        if (productDetails.products.isNotEmpty()) {
            // Products are put into the order of productCodes, and buildProductItem results that
            // are null are dropped.
            val sortedProducts = productDetails.products.sortedWith(ProductCodeOrderComparator(productCodes))
            val productTileModels =
                sortedProducts
                    .mapNotNull { productItemMapper.buildProductItem(null, it) }

            productTileModels.forEach {
                // Uses the static WishListRepository call, not the wishListItemHelper passed to
                // the constructor.
                it.isInWishlist = WishListRepository.hasItemWithSku5(it.sku)
            }
            // A look product gets a tile when its variant code contains the tile's sku as a
            // substring. For example, variant "AB12-RED" matches sku "AB12". When several tiles
            // match, the last one in sorted order wins.
            zenriMex.looks.forEach { look ->
                look.products.forEach { look_product ->
                    productTileModels.forEach { product ->
                        if (look_product.productVariantCode.contains(product.sku)) {
                            look_product.productTileModel = product
                        }
                    }
                }
                // Look products with no matching tile are dropped, and looks left with none are
                // removed next. zenriMex is changed in place.
                look.products = look.products.filter { it.productTileModel != null }
            }
            zenriMex.looks = zenriMex.looks.filter { !it.products.isNullOrEmpty() }
            if (zenriMex.looks.isEmpty()) {
                // All looks were removed because none of their products matched a returned tile.
                productResults.postValue(DataResult(null, "No valid be inspired looks set in CMS", -1))
            } else {
                productResults.postValue(DataResult(zenriMex, null, null))
            }
        } else {
            // An empty product list posts an error and leaves zenriMex untouched.
            productResults.postValue(DataResult(null, "No Products Returned", -1))
        }
    }
    /**
     * Works on a copy from availableZenriMex, so changes made to the looks never reach
     * contentData. Results arrive only through productResults.
     */
    fun fetchZenriMexProducts(productItemMapper: ProductItemMapper, productCallType: PageType) {
        availableZenriMex()?.let { zenriMex ->
            if (!zenriMex.looks.isNullOrEmpty()) {
                // Codes are collected in look order and duplicates are kept. This order later
                // decides how the products are sorted.
                val productCodes = mutableListOf<String>()
                zenriMex.looks.forEach { look ->
                    look.products.forEach { product ->
                        productCodes.add(product.productVariantCode)
                    }
                }
                // Compares the lists element by element. For example, looks that give ["A","B"]
                // twice in a row with a cached result reuse that result with no new request.
                if (productCodes != lastProductCodes || cachedProductDetails == null) {

                    Logger.info("fetching products for be inspired tab")

                    val callback = object : ResultCallback {
                        // Data that is not a ProductDetailsList is ignored, and nothing is posted
                        // for that request.
                        override fun onSuccess(data: Any?) {
                            (data as? ProductDetailsList)?.let { productDetails ->

                                    cachedProductDetails = productDetails
                                    lastProductCodes = productCodes

                                    applyProductDetails(
                                        productDetails,
                                        productCodes,
                                        productItemMapper,
                                        zenriMex
                                    )
                            }
                        }

                        override fun onError(status: Int, message: String) {
                            // A failed product request posts the looks as they are, unfiltered and
                            // without product tiles.
                            productResults.postValue(DataResult(zenriMex, null, null))
                        }
                    }
                    // The result comes back through the callback. Until then, productResults keeps
                    // its previous value.
                    productService.fetchPage(productCodes, callback, productCallType, null)


                } else {
                    // Reached only when the codes match lastProductCodes and cachedProductDetails
                    // is non-null, as the condition above requires.
                    applyProductDetails(cachedProductDetails!!, productCodes, productItemMapper, zenriMex)
                }
                // Skips the error below once a request or cached result has been handled.
                return
            }
        }
        // Posted when there is no zenriMex, no available look, or an empty look list.
        productResults.postValue(DataResult(null, "No be inspired looks set in CMS", -1))
    }
    /**
     * Returns null when contentData has no zenriMex or hasAvailableLook is false. Otherwise it
     * returns a new object with only the looks whose isAvailable is true, each one copied.
     */
    fun availableZenriMex(): ZenriMex? {
        this.contentData.zenriMex?.let { content ->
            if (content.hasAvailableLook()) {
                    val looks = mutableListOf<Look>()
                    for (look in content.looks) {
                        if (look.isAvailable()) looks.add(copyLook(look))
                    }
                // This is a new ZenriMex holding only the available looks, so filtering it later
                // never touches contentData.
                return ZenriMex(
                    content.title,
                    content.subtitle,
                    true,
                    looks,
                    content.video
                )
            }
        }
        return null
    }

    // a separate copy of a look, so changes to it never reach contentData
    private fun copyLook(look: Look): Look {
        val gson = GsonProvider.getGson()
        // The copy is made by a Gson round trip, so it holds only what Gson writes out and reads
        // back.
        return gson.fromJson(gson.toJson(look), Look::class.java)
    }

    // falls back to the content saved by the last successful load
    private fun retrieveSavedData(context: Context): ContentDataModel? {
        // Reads the same preferences name and key that saveData passes to PrefsHelper.putJson.
        val savedJson = context.getSharedPreferences("ContentDataModel", Context.MODE_PRIVATE)
            .getString("CONTENT_MANAGER_STORE_KEY", "") ?: ""
        if (savedJson.isBlank()) {
            return null
        }
        // Unparseable saved JSON gives null, just like missing data, so refreshContent keeps the
        // current contentData.
        return try {
            GsonProvider.getGson().fromJson(savedJson, ContentDataModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun saveData(context: Context, contentDataModel: ContentDataModel){
        PrefsHelper.putJson(
            context, "ContentDataModel",
            "CONTENT_MANAGER_STORE_KEY",
            contentDataModel
        )
    }

    /**
     * Returns the home screen items whose visibilityOptions.android is true. Items with no
     * options, or a missing list, give nothing.
     */
    fun availableProductDetails() =
        (this.contentData.homeScreenItems ?: listOf())
            .filter { it.visibilityOptions?.android == true }

    /**
     * Banners are sorted with IncludeExcludeComparator, then kept only if isAvailable passes and
     * their custom targets match the user's state. With hasCategory true, the first remaining
     * banner is returned. Otherwise the sorted order decides the winner among include, exclude and
     * fallback rules. The result is null when no banner passes the filters or none matches a rule.
     */
    fun findPromoBanner(hasCategory:Boolean = false, isOffer:Boolean = false, category:String?) : PromoBanner? {
        var promoFound : PromoBanner? = null

        val sortedPromoBanner = (this.contentData.promoBanners)?.sortedWith(IncludeExcludeComparator)

        // Takes the text after the first "shop/c". For example, "/women/shop/c123" gives "123".
        // Text without that marker is kept whole.
        val adCategory: String? = category?.substringAfter("shop/c")

        var filteredBanners = emptyList<PromoBanner?>()
        if(sortedPromoBanner != null) {
            filteredBanners =
                sortedPromoBanner.filter { it.isAvailable(hasCategory, isOffer)}
                    .filter { customerUserGroup ->
                        val customTargets = customerUserGroup.visibilityOptions?.customTargets ?: mapOf()
                        // A banner with no custom targets is checked against an empty map.
                        return@filter targetedUserConfigParser.matchesUserState(customTargets)
                    }

            if(!hasCategory) {
                for (promo in filteredBanners) {
                    // First include rule: the banner's category list contains the full category
                    // string. This picks the banner and stops the search.
                    if (promoFound == null &&
                        promo?.priority == "include" &&
                        promo.category != null &&
                        promo.category?.contains(category) == true
                    ) {
                        promoFound = promo
                        break

                    } else if (promoFound == null &&
                        promo?.priority == "include" &&
                        promo.category != null
                    ) {
                        // Second include rule: one of the banner's categories appears inside
                        // adCategory. The loop goes on, but every later check needs promoFound to
                        // be null, so this choice stands.
                        promo.category?.forEach { promoCat ->
                            if (adCategory?.contains(promoCat) == true) {
                                promoFound = promo
                            }
                        }
                    }

                    // An exclude banner wins when a category is given and its list does not
                    // contain adCategory. A banner with a null list never matches, because the
                    // check gives null rather than false.
                    if (promoFound  == null &&
                        promo?.priority == "exclude" &&
                        !category.isNullOrBlank() &&
                        promo.category?.contains(adCategory) == false
                    ){
                        promoFound = promo
                        break
                    }

                    // Only the first fallback in sorted order is kept, because later checks need
                    // promoFound to be null.
                    if (promoFound  == null &&
                        promo?.priority == "fallback") {
                        promoFound = promo
                    }
                }
            } else {
                promoFound = filteredBanners.getOrNull(0)
            }
        }

        // Checked after the loop, so an empty filtered list gives null even when hasCategory is
        // true.
        if(filteredBanners.isEmpty()){
            return null
        }

        return promoFound

    }
    /**
     * Stores the flag under the application context, not the context passed in. A failed fetch or
     * a null flag leaves any stored value unchanged.
     */
    suspend fun saveNativeCheckoutEnabled(context: Context) {
        val fetchedConfigData = fetchNativeCheckoutConfig(context)
        if (fetchedConfigData is DataWrapper) {
            fetchedConfigData.value?.let {
                val enabled = (it as NativeCheckoutConfigData).nativeCheckoutEnabled
                if (enabled != null) {
                    PrefsHelper.putBoolean(MainApplication.instance.applicationContext, "NativeCheckout", "cmsNativeCheckoutEnabled", enabled)
                }


            }
        }
    }

    companion object{
        /**
         * Starts as null, and nothing in this class assigns it.
         */
        var instance: CmsContentRepository? = null

    }

}
