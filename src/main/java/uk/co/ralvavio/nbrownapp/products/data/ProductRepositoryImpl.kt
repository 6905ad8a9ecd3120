/*
 * Searches for products and fetches product details through remote services, reporting each
 * failure at DEBUG severity and mapping it to a Result. Every search first loads SearchConfig from
 * remote config and caches it in cachedSearchConfig. Text searches go to searchByQueryPath.
 * searchByRoute picks searchByPath or searchByQueryPath by whether the route starts with
 * categoryPrefix. When a search returns no products but has a redirect, both search methods go
 * back through searchByRoute. Product details are fetched in parallel chunks and merged, and a
 * CancellationException is rethrown, never mapped.
 */
package uk.co.ralvavio.nbrownapp.products.data

import brand.BuildConfigService
import brand.BuildConfigServiceImpl
import app.errors.CrashReportingService
import app.errors.Severity
import remoteconfig.RemoteConfigService
import remoteconfig.RemoteConfigServiceImpl
import result.Result
import result.mapExceptionToResult
import app.di.Success
import uk.co.ralvavio.nbrownapp.products.data.product.GetProductsResponse
import uk.co.ralvavio.nbrownapp.products.data.product.ProductService
import uk.co.ralvavio.nbrownapp.products.data.search.SearchConfig
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.products.data.search.SearchService
import uk.co.ralvavio.nbrownapp.products.data.search.Url
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.parallelMap
import kotlin.coroutines.cancellation.CancellationException

class ProductRepositoryImpl(
    val buildConfigService: BuildConfigService,
    val crashReportingService: CrashReportingService,
    val productSearchService: SearchService,
    val productService: ProductService,
    val remoteConfigService: RemoteConfigService,
) : ProductsDataMarker {
    companion object {

        // When the search found no products, returns the redirect URL from the category or search prefix on.
        fun findRedirectPath(
            response: SearchProductsResponse,
            config: SearchConfig
        ) = response.redirectUrl.takeUnless {
            // takeUnless gives null when any product came back or the redirect URL is null or
            // empty, so only an empty result can redirect.
            response.products.isNotEmpty()
                    || it.isNullOrEmpty()
        }?.let {
            if (it.contains(config.categoryPrefix)) {
                it.substring(
                    it.indexOf(config.categoryPrefix)
                )
            } else if (it.contains(config.searchPrefix)) {
                it.substring(it.indexOf(config.searchPrefix))
            } else {
                null
            }
        }
    }

    /**
     * Set by the first successful getSearchConfig call and never cleared here.
     */
    private var cachedSearchConfig: SearchConfig? = null

    /**
     * A null config throws IllegalStateException, which each caller's catch block reports and
     * turns into an error Result.
     */
    fun getSearchConfig() =
        cachedSearchConfig ?: (remoteConfigService as RemoteConfigServiceImpl).getConfig(
            SearchConfig::class.java,
            "searchConfig"
        )?.also {
            cachedSearchConfig = it
        } ?: throw IllegalStateException("searchConfig could not be retrieved")

    suspend fun fetchSearchForText(str: String): Result<SearchProductsResponse> = try {
        val config = getSearchConfig()
        // With searchPrefix "/search" and str "red", the query is "/search?text=red".
        val query = Url("${config.searchPrefix}?text=$str")
        searchByQueryPath(query)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        crashReportingService.report(e, null, Severity.DEBUG)
        mapExceptionToResult(e)
    }

    suspend fun getProductDetailsForItems(items: ArrayList<Sku5>): Result<GetProductsResponse> {
        // An empty list returns an empty success without any network call.
        return if (items.isEmpty()) {
            Success(GetProductsResponse(emptyList()))
        } else {
            try {
                val brand = (buildConfigService as BuildConfigServiceImpl).brand
                // For 65 SKUs, this gives chunks of 30, 30 and 5, so three fetchProducts calls,
                // each with comma-joined values.
                val chunkedList = items.map { it.value }.chunked(30)
                val response =
                    chunkedList.parallelMap { chunk ->
                        productService.fetchProducts(brand.brandCode, chunk.joinToString(","))
                    }.flatMap {
                        it.products
                    }.let {
                        GetProductsResponse(it)
                    }
                Success(response)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                crashReportingService.report(e, null, Severity.DEBUG)
                mapExceptionToResult(e)
            }
        }
    }

    suspend fun searchByRoute(u: Url): Result<SearchProductsResponse> = try {
        val config = getSearchConfig()
        // removePrefix drops at most one slash, so "c/x" and "/c/x" both become "/c/x" before the
        // prefix check.
        val url = "/" + u.url.removePrefix("/")
        if (url.startsWith(config.categoryPrefix)) {
            searchByPath(u)
        } else {
            searchByQueryPath(u)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        crashReportingService.report(e, null, Severity.DEBUG)
        mapExceptionToResult(e)
    }

    suspend fun searchByPath(u: Url): Result<SearchProductsResponse> = try {
            val config = getSearchConfig()
            val url = "/" + u.url.removePrefix("/")
            // With categoryPrefix "/c/", "/c/dresses" becomes the query "dresses".
            val query = url.removePrefix(config.categoryPrefix)
            val response = productSearchService.search(
                query,
                "",
                config.currentFullUrl,
                config.categoryPrefix,
                config.baseSite,
                config.selectedProductsPerPage
            )
            val redirectPath = ProductRepositoryImpl.findRedirectPath(
                response,
                config
            )
            // A non-empty redirect restarts the search through searchByRoute, and recursion
            // continues until a response has products or no usable redirect.
            if (redirectPath?.isNotEmpty() == true) {
                searchByRoute(Url(redirectPath))
            } else {
                Success(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            crashReportingService.report(e, null, Severity.DEBUG)
            mapExceptionToResult(e)
        }

    suspend fun searchByQueryPath(u: Url): Result<SearchProductsResponse> = try {
            val config = getSearchConfig()
            // Unlike searchByPath, the whole normalised path is kept as the query, and
            // searchPrefix is passed in place of categoryPrefix.
            val query = "/" + u.url.removePrefix("/")
            val response = productSearchService.search(
                query,
                "",
                config.currentFullUrl,
                config.searchPrefix,
                config.baseSite,
                config.selectedProductsPerPage
            )
            val haveRedirect = ProductRepositoryImpl.findRedirectPath(
                response,
                config
            )
            // Same redirect rule as in searchByPath, so a query search can turn into a category
            // search.
            if (haveRedirect?.isNotEmpty() == true) {
                searchByRoute(Url(haveRedirect))
            } else {
                Success(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            crashReportingService.report(e, null, Severity.DEBUG)
            mapExceptionToResult(e)
        }
}
