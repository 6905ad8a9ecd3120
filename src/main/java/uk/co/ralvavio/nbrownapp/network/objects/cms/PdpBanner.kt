package uk.co.ralvavio.nbrownapp.network.objects.cms

import java.io.Serializable
import vf.c_2

/**
 * All fields default to empty strings, so an absent key never yields null.
 */
data class PdpBanner constructor(
	@c_2("headline") val headline: String = "",
	@c_2("subtext") val subtext: String = "",
	@c_2("icon") val icon: String = ""
): Serializable {
	companion object NoInstanceHolder
}
