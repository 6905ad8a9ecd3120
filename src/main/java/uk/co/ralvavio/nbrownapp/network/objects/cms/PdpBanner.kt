/*
 * Holds a banner's headline, subtext and icon read from JSON by Gson, each defaulting to an empty
 * string.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PdpBanner constructor(
	@SerializedName("headline") val headline: String = "",
	@SerializedName("subtext") val subtext: String = "",
	@SerializedName("icon") val icon: String = ""
): Serializable {
	companion object NoInstanceHolder
}
