/*
 * Runs a catalogue search and turns the network response into the app's display model, handing the
 * outcome to a ResultCallback. search runs the request synchronously on the calling coroutine,
 * then moves to the main dispatcher to read the wish list, build product tiles, sort options and
 * refine facets, and deliver them. Failed or empty responses go to an error path: BFF requests may
 * first be checked for an attestation-driven retry. Any thrown exception ends in a network error,
 * so the callback receives exactly one onSuccess or onError per call, unless that callback call
 * itself throws.
 */
package uk.co.ralvavio.nbrownapp.network.services

import android.text.Html
import app.content.model.AnalyticsErrorLogger
import app.content.model.CatalogueSearchResponseObject
import app.content.model.SortOptionObject
import app.prefs.SafetyNetAttestation
import app.productlist.Product2
import checkout.ApiClientFactory
import utils.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.objects.searchservice.Facet
import network.objects.searchservice.RefineOption
import network.objects.searchservice.SearchServiceResponse
import logging.Logger2
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository
import uk.co.ralvavio.nbrownapp.network.objects.images.ImageRequestFactory
import uk.co.ralvavio.nbrownapp.network.objects.images.ImageUrlProvider
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.AttestationApi

/**
 * The wish-list and image-URL collaborators default to the shared repository instance and a
 * freshly created provider; tests or callers can pass their own.
 */
class SearchService(
    val productTextFormatter: PriceTextFormatter,
    val wishListItemHelper:WishListRepository = WishListRepository.getInstance(),
    val imageService:ImageUrlProvider = ImageRequestFactory.create()) {

    /**
     * The retry argument only decides whether a retryable BFF failure is reported as the
     * payload-limit error. It is not decremented here, so repeating the search is up to whoever
     * handles that error code.
     */
    suspend fun search(isBff: Boolean, baseUrl: String, query: String, callback: ResultCallback, retry: Int){
        try {
            // The generic client is cast to AttestationApi. A client of any other type throws
            // ClassCastException, which the outer catch turns into NETWORK_ERROR.
            val client = ApiClientFactory.createSafetyNetService(baseUrl) as AttestationApi

            // The same query is passed in the fourth argument for BFF and in the third for the
            // non-BFF search. The other slot is null.
            val response = when (isBff) {
                true -> ViewUtils.createSearchCall(client, baseUrl, null, query).execute()
                false -> ViewUtils.createSearchCall(client, baseUrl, query, null).execute()
            }

            // A successful status alone is not enough: if the body is null, no return happens and
            // control falls through to the error handling below.
            if (response.raw().isSuccessful){
                val searchServiceResponse = (response.body() as SearchServiceResponse?)

                searchServiceResponse?.let { searchService ->
                    withContext(Dispatchers.Main){

                        // Wish-list membership is matched by comparing each stored item's sku5
                        // with the product's pid.
                        val wishListProductIds = wishListItemHelper.refreshItems().map { it.sku5 }

                        val products = searchService.products.map { product ->
                            val isWishListItem = wishListProductIds.contains(product.pid)
                            // Only the first ';'-separated segment is parsed, so "12.50;15.00"
                            // gives 12.5. A non-numeric segment throws NumberFormatException and
                            // the whole search reports NETWORK_ERROR.
                            val price: Float? = product.priceText?.split(";")?.firstOrNull()?.toFloat()
                            val displayPrice = price?.let { productTextFormatter.formatFloatPrice(it) } ?: ""
                            val wasPrice: Float? = product.wasPriceText?.split(";")?.firstOrNull()?.toFloat()
                            // displaywasPrice stays null when there is no was-price, and the
                            // formatter also receives the current price, which may itself be null.
                            val displaywasPrice = wasPrice?.let { productTextFormatter.formatWasPrice(it, price) }
                            // A saving is shown only when both prices parsed. For example, a
                            // was-price of 20.0 and a price of 12.5 pass 7.5 to formatSaving.
                            val displaySavePrice = if ((price != null) && (wasPrice != null)) productTextFormatter.formatSaving(wasPrice - price) else null

                            val imgUrl = product.thumbImage?.let {
                                // Thumbnails that are already absolute http or https URLs are kept
                                // as they are; relative paths are resolved through the image
                                // provider.
                                if (it.startsWith("http")) it else imageService.buildUrl(it)
                            } ?: imageService.buildUrl("")

                            Product2(
                                imageUrl = imgUrl,
                                name = Html.fromHtml(product.title ?: "",  Html.FROM_HTML_MODE_LEGACY).toString(),
                                displayPrice = displayPrice,
                                price = price ?: 0F,
                                sku = product.pid ?: "",
                                offerNumber = product.hOfferCode,
                                wasPrice = displaywasPrice,
                                savingPrice = displaySavePrice,
                                isInWishlist = isWishListItem,
                                ratings = product.reviewRating,
                                reviewCount = product.reviewCount,
                                isMultipleColours = product.isMultipleColours ?: false
                            )
                        }

                        val sortOptions = searchService.sortOptions.map {
                            val trimmedName = Html.fromHtml(it.name,  Html.FROM_HTML_MODE_LEGACY).toString()

                            // Keep only the part of the url from "sort" up to "&nofollowind=true"
                            var trimmedUrl = ""
                            // indexOf returns -1 when "sort" is missing, so both indices are
                            // checked before substring is called.
                            val offset = it.url.indexOf("sort")
                            // The end index is found by searching from the "sort" position, so a
                            // marker that appears earlier in the URL is ignored. For
                            // "x?a=1&sort=price&nofollowind=true" the result is "sort=price".
                            val length = it.url.indexOf("&nofollowind=true", offset)
                            if (offset != -1 && length != -1){
                                trimmedUrl = it.url.substring(offset, length)
                            } else {
                                // When "sort" is present but the closing marker is not, the
                                // trimmed URL stays empty and only a debug log is written.
                                if (offset != -1) Logger2.d("unexpected sort option string returned by search service")
                            }

                            // Both the full URL and the trimmed fragment are kept on the sort
                            // option.
                            SortOptionObject(trimmedName,it.url,trimmedUrl,it.selected)
                        }

                        val refineOptions = searchService.refineOptions.map {
                            // HTML entities in facet and value names are decoded the same way as
                            // product titles and sort names.
                            val trimmedName = Html.fromHtml(it.name,  Html.FROM_HTML_MODE_LEGACY).toString()
                            val values = it.values.map { option ->
                                RefineOption(Html.fromHtml(option.name,  Html.FROM_HTML_MODE_LEGACY).toString(), option.count, option.url, option.selected)
                            }

                            Facet(trimmedName,values,it.type)
                        }


                        callback.onSuccess(CatalogueSearchResponseObject(
                                productTileModels = products,
                                totalResults = searchService.productCount,
                                sortOptions = sortOptions,
                                refineOption = refineOptions,
                                pageUrlForPagination = searchService.pageUrl,
                                currentPage = searchService.currentPage,
                                pageCount = searchService.pageCount,
                                facetGroupClearUrl = searchService.facetGroupClearUrl,
                                redirectUrl = searchService.keywordRedirectUrl,
                                selectedFacets = searchService.selectedFacets,
                                breadcrumbs = searchService.breadcrumbs))
                    }
                    return
                }
            }

            var networkLog = ""

            val retryAvailable = if (isBff) {
                // The error body is read once here. Only the attestation handler decides whether
                // the failure is retryable.
                val retry = SafetyNetAttestation.handleAttestationError(response.raw().code, response.errorBody()?.string())
                // The logging context is collected only for BFF failures, so non-BFF error logs
                // carry an empty networkLog.
                networkLog = AnalyticsErrorLogger.describeContext()
                retry
            } else {
                false
            }

            // Both conditions must hold; with a retry count of 0, a retryable failure falls
            // through to the general error below.
            if (retryAvailable && retry > 0) {
                AnalyticsErrorLogger.logNonFatal(event = "search_service_error", severity = "Warning", throwable = Exception("search service need retry (${response.raw().code} , ${response.raw().message}) , isBff: $isBff - $baseUrl , $networkLog"))
                withContext(Dispatchers.Main) {
                    callback.onError(ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED.code, ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED.message)
                }
                return
            }

            // This path covers non-success responses, successful responses with a null body, and
            // non-retryable BFF failures.
            AnalyticsErrorLogger.logNonFatal(event = "search_service_error", severity = "Error", throwable = Exception("search service error (${response.raw().code} , ${response.raw().message}) , isBff: $isBff  - $baseUrl , $networkLog"))
            withContext(Dispatchers.Main) {
                callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            }

        } catch (ex: Exception) {
            // Every exception lands here, including parsing, casting, and exceptions thrown inside
            // the success block on the main dispatcher. In that last case the callback can receive
            // onError after onSuccess was already entered.
            Logger2.e(ex)
            withContext(Dispatchers.Main){
                callback.onError(ErrorCode.NETWORK_ERROR.code,ErrorCode.NETWORK_ERROR.message)
            }
        }
    }
}
