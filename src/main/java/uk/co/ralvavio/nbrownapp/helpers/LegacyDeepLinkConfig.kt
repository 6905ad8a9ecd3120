/*
 * Groups optional lists of deep-link paths by destination, plus product-code regex strings, in a
 * Serializable value class.
 */
package uk.co.ralvavio.nbrownapp.helpers

import java.io.Serializable

/**
 * Every list defaults to null, so an absent group stays null rather than empty.
 */
data class LegacyDeepLinkConfig(
    val pathsMakeAPayment: List<String>? = null,
    val pathsPdp: List<String>? = null,
    val pathsWishlist: List<String>? = null,
    val pathsBag: List<String>? = null,
    val pathsHome: List<String>? = null,
    val pathsPage: List<String>? = null,
    val pathsZenriMex: List<String>? = null,
    val pathsInfluencer: List<String>? = null,
    val pathsFreeFormat: List<String>? = null,
    val pathsCategoryBloomreach: List<String>? = null,
    val pathsSearchBloomreach: List<String>? = null,
    val productCodeRegex: List<String>? = null,
    val pathsLoyalty: List<String>? = null,
    val pathsCloseAccount: List<String>? = null
): Serializable
