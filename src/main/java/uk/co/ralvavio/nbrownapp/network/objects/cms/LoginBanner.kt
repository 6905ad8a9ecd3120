package uk.co.ralvavio.nbrownapp.network.objects.cms

import java.io.Serializable
import vf.c_2

/**
 * Every field is nullable with a null default, so an absent key stays null; callers must treat
 * null as unset, not as false or zero.
 */
data class LoginBanner constructor(
	@c_2("android") val android: Boolean? = null,
	@c_2("iPhone") val iPhone: Boolean? = null,
	@c_2("iPad") val iPad: Boolean? = null,
	@c_2("environmentId") val environmentId: String? = null,
	@c_2("heightRatio") val heightRatio: Int? = null,
	@c_2("id") val id: Int? = null,
	@c_2("platform") val platform: String? = null,
	@c_2("signedIn") val signedIn: Boolean? = null,
	@c_2("url") val url: String? = null,
	@c_2("visible") val visible: Boolean? = null,
	@c_2("widthPercentage") val widthPercentage: Int? = null
): Serializable
