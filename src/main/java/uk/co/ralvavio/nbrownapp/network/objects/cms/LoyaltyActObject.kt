/*
 * Serializable wrapper around an optional loyalty carousel, null by default.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import java.io.Serializable

data class LoyaltyActObject(
    val carousel: LoyaltyActCarousel? = null
) : Serializable
