/*
 * Describes a login banner read from JSON by Gson: Boolean flags keyed android, iPhone, iPad,
 * signedIn and visible, sizing numbers and a url, each defaulting to null.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Implements Serializable so whole instances can pass through Java serialization.
 */
data class LoginBanner constructor(
	@SerializedName("android") val android: Boolean? = null,
	@SerializedName("iPhone") val iPhone: Boolean? = null,
	@SerializedName("iPad") val iPad: Boolean? = null,
	@SerializedName("environmentId") val environmentId: String? = null,
	@SerializedName("heightRatio") val heightRatio: Int? = null,
	@SerializedName("id") val id: Int? = null,
	@SerializedName("platform") val platform: String? = null,
	@SerializedName("signedIn") val signedIn: Boolean? = null,
	@SerializedName("url") val url: String? = null,
	@SerializedName("visible") val visible: Boolean? = null,
	@SerializedName("widthPercentage") val widthPercentage: Int? = null
): Serializable
