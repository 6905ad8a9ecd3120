/*
 * Turns an incoming deep link string into an in-app navigation call. On first use, tryExecuteLink
 * loads a path configuration from remote config and caches it. It then normalises the link to a
 * lowercase path and walks an ordered chain of path groups, and the first group whose fragment
 * occurs in the path picks the destination. Unsuccessful results from that chain, including caught
 * exceptions, are reported as non-fatal analytics errors; the missing-config failure returns
 * before that reporting.
 */
package uk.co.ralvavio.nbrownapp.helpers


import app.content.model.AnalyticsErrorLogger
import app.brand.BrandHelper
import app.config.BaseUrlManager
import app.config.FeatureFlags

import com.google.gson.Gson

import java.util.Locale

import logging.Logger2

import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.navigation.AppNavigator
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.navigation.NavigationController
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.freeFormat.FreeFormatNavArgs
import uk.co.ralvavio.nbrownapp.screens.influencer.InfluencerNavArgs
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

class DeepLinkHandler(
        private val navigator: AppNavigator?,
        private val firebaseRepository: RemoteConfigRepository = RepositoryAccessor.getRepository()
) {

    /**
     * Cached once it parses. It stays null after a skipped or failed load, so every later call
     * retries the load.
     */
    private var deepLinkConfig: LegacyDeepLinkConfig? = null

    /**
     * With the payment feature on, this starts the payment flow and returns the no-argument
     * result. Otherwise it returns a failure, adding a web fallback with the brand's CMS URL and a
     * localised label when that URL is non-empty. A failure with a fallback still counts as
     * unsuccessful, so tryExecuteLink reports it.
     */
    private fun makePaymentResult(activity: BaseActivity): LinkParseResult {
        // Open Payment screen directly
        if (FeatureFlags.isMakeAPaymentEnabled()) {
            navigator?.startPaymentFlow()
        } else {
            val cmsUri = BaseUrlManager.buildUrlForCode(BrandHelper.getCurrentBrandCode())
            return if (cmsUri.isNotEmpty()) {
                LinkParseResult(
                    false,
                    "Error, Can't open Make a payment",
                    OpenWebUrlInstead(
                        cmsUri,
                        activity.getString(StringResourceIds.make_a_payment_from_web),
                        true
                    )
                )
            } else {
                // No CMS url available
                LinkParseResult(false, "Error, Can't open Make a payment")
            }
        }
        return LinkParseResult()
    }

    fun tryExecuteLink(activity: BaseActivity, deepLinkCode: String, cmsUrl: String?): LinkParseResult {
        if (deepLinkConfig == null) {

            val cacheTime = firebaseRepository.remoteConfig.info.fetchTimeMillis
            // A fetch time of 0 skips reading the config, so deepLinkConfig stays null and this
            // call fails just below.
            if (cacheTime != 0L) {
                val configJson = firebaseRepository.remoteConfig.getString("deeplink_paths")

                // Malformed JSON is logged and swallowed, which leaves the config null.
                try {
                    deepLinkConfig = Gson().fromJson(configJson, LegacyDeepLinkConfig::class.java)
                } catch (e: Exception) {
                    Logger2.d("failed to convert deeplink config string from firebase to DeepLinkConfig object")
                }
            }
        }

        if (deepLinkConfig == null) {
            Logger2.d("failed to fetch firebase config for deeplink")
            return LinkParseResult(false, "Error, Can't Parse Link (Init): $deepLinkCode")
        }
        
        // Take the value after the host
        val scheme = activity.getString(StringResourceIds.host)
        // Text after the last occurrence of the host string is kept. With host string H, a link
        // ending in H/Sale/Dresses becomes //sale/dresses. If H is absent, split returns the whole
        // link, and all of it becomes the path. connections.last() keeps the original case and has
        // no added slash.
        val connections = deepLinkCode.split(scheme)
        val deepLinkCleaned = "/" + connections.last().lowercase()

        Logger2.a("app link cleaned: $deepLinkCleaned")

        // Extract the product code from the first config regex that yields a non-empty one
        val productCode =
            deepLinkConfig!!.productCodeRegex?.firstNotNullOfOrNull {
                // Each pattern is compiled per call. A pattern with no capture group, or an empty
                // first group, gives null, and the next pattern is tried. For example, /p/(\w+)
                // applied to //p/ab12 gives ab12.
                val match = Regex(it).find(deepLinkCleaned) ?: return@firstNotNullOfOrNull null
                 match.groupValues.drop(1).firstOrNull()?.takeIf { code -> code.isNotEmpty() }
            }

        // Any exception inside the chain becomes a failure result instead of propagating.
        return try {
            // Branches are tested in order and matching is by substring. A path containing
            // fragments from several groups goes to the earliest group, and home is checked before
            // all others.
            val deepLinkConfig = deepLinkConfig!!
            val navigator = navigator

            // HomeDefault
            if (matchesAny(deepLinkCleaned, deepLinkConfig.pathsHome)) {
                navigator?.openHomeDefault()
                LinkParseResult()
            }

            else if (deepLinkCleaned.isNotEmpty()) {

                // Payment
                if (matchesAny(deepLinkCleaned, deepLinkConfig.pathsMakeAPayment)) {
                    makePaymentResult(activity)
                }
                // Loyalty
                else if (RepositoryAccessor.getRepository().remoteConfig.getBoolean("loyaltyEnabled")
                    && matchesAny(deepLinkCleaned, deepLinkConfig.pathsLoyalty)
                ) {
                    // Reached only while the loyaltyEnabled flag, read from a fresh repository
                    // lookup, is true. With the flag off, loyalty paths fall through to later
                    // groups.
                    navigator?.let { NavigationController.navigateTo(it, NavDestination.LOYALTY_HOME) }
                    LinkParseResult()
                }
                // close account screen
                else if (matchesAny(deepLinkCleaned, deepLinkConfig.pathsCloseAccount)) {
                    // Only open from the main activity
                    if (navigator != null && navigator.activity is MainActivity) {
                        navigator.let {
                            NavigationController.navigateTo(
                                navigator,
                                NavDestination.CLOSE_ACCOUNT
                            )
                        }
                    }

                    // Returned as success even when the activity check skipped navigation, so
                    // those links are not reported.
                    LinkParseResult()
                }
                // pdp
                else if (matchesAny(deepLinkCleaned, deepLinkConfig.pathsPdp)) {
                    // The product code is the text after the last slash of the lowercased path. A
                    // trailing slash makes it empty.
                    navigator?.openPdp(
                        deepLinkCleaned.split("/").last()
                    )
                    LinkParseResult()
                }
                // wishlist
                else if (matchesAny(deepLinkCleaned, deepLinkConfig.pathsWishlist)) {
                    navigator?.let { NavigationController.returnToMainScreen(it) }

                    LinkParseResult()
                }
                // bag
                else if (matchesAny(deepLinkCleaned, deepLinkConfig.pathsBag)) {
                    navigator?.let { NavigationController.openMainScreen(it) }
                    LinkParseResult()
                }
                // page
                else if (matchesAny(deepLinkCleaned, deepLinkConfig.pathsPage)) {
                    // Uses the original-case text after the host. A non-null return counts as
                    // failure, while a null navigator also yields null and so counts as success.
                    val error = navigator?.openCmsPage(connections.last())

                    // If error is null we have succeeded
                    if (error == null) LinkParseResult()
                    else LinkParseResult(false, "Error parsing page: ${connections.last()}")
                }
                // Be Inspired tab
                else if (matchesAny(deepLinkCleaned, deepLinkConfig.pathsZenriMex)) {
                    handleZenriMex(deepLinkCleaned, navigator)
                    LinkParseResult()
                } else if (matchesAny(deepLinkCleaned, deepLinkConfig.pathsInfluencer)) {
                    navigator?.let {
                        // toInt throws on a non-numeric or empty last segment, and the catch below
                        // turns that into a failure result.
                        val influencerId = deepLinkCleaned.split("/").last().toInt()
                        it.navigatePopIf(NavDestination.INFLUENCER.toRoute(InfluencerNavArgs(influencerId)), false)
                    }
                    LinkParseResult()
                } else if (matchesAny(deepLinkCleaned, deepLinkConfig.pathsFreeFormat)) {
                    navigator?.let {
                        val freeformatId = deepLinkCleaned.split("/").last().toInt()
                        it.navigatePopIf(NavDestination.FREE_FORMAT.toRoute(FreeFormatNavArgs(freeformatId)), false)
                    }
                    LinkParseResult()
                } else if (matchesAny(deepLinkCleaned, deepLinkConfig.pathsCategoryBloomreach) ||
                    matchesAny(deepLinkCleaned, deepLinkConfig.pathsSearchBloomreach)
                ) {
                    navigator?.let {
                        val query = CatalogueSearchQuery(searchUrl = connections.last())
                        it.openPlp(
                            PlpNavArgs(query, cmsUrl)
                        )
                    }
                    LinkParseResult()
                } else if (productCode != null) {
                    // Used only when no group matched: the code found by the config regexes opens
                    // the product page.
                    navigator?.openPdp(productCode)
                    LinkParseResult()
                } else {
                    LinkParseResult(false, "Error, Can't Parse Link: ${connections.last()}")
                }
            } else {
                navigator?.openHomeDefault()
                LinkParseResult()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LinkParseResult(false, "Error, Can't Parse Link (Exception): ${connections.last()}")
        }.also {
            // Logs every unsuccessful result from the chain, including a payment failure that
            // carries a web fallback.
            if (!it.wasSuccess) {
                AnalyticsErrorLogger.logNonFatal("parse_deeplink_failed", "Warning", Exception("Deeplink tryExecuteLink fail: ${it.message} , ${AnalyticsErrorLogger.describeContext()}"))
            }
        }
    }

    companion object {

        /**
         * Both sides are lowercase: the path already, and each fragment here with Locale.ROOT.
         * Matching is therefore case-insensitive containment, so /Bag matches //bag/items and also
         * //bagpipes. A null or empty list never matches.
         */
        private fun matchesAny(deepLinkCleaned: String, paths: List<String>?): Boolean {
            return !paths.isNullOrEmpty() && paths.any {
                deepLinkCleaned.contains(
                    it.lowercase(Locale.ROOT),
                    false
                )
            }
        }

        /**
         * Converts the trailing number to a zero-based position, so //inspire/3 opens home at
         * position 2. A non-numeric or empty tail is logged and passes null, as does a path with
         * no slash.
         */
        fun handleZenriMex(deepLinkCleaned: String, navigator: AppNavigator?) {
            val lastSeparatorIndex = deepLinkCleaned.lastIndexOf("/")
            val lastItemPosition =
                if (lastSeparatorIndex != -1) {
                    try {
                        deepLinkCleaned.substring(lastSeparatorIndex + 1)
                            .toInt() - 1
                    } catch (ex: Exception) {
                        Logger2.d("failed to parse zenriMex position from deeplink provided link: $deepLinkCleaned")
                        null
                    }
                } else null

            navigator?.openHome(true, lastItemPosition)
        }
    }
}
