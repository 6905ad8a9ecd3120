package app.address

import java.io.Serializable
import vf.c_2

/**
 * Every field defaults to null, so an empty instance is valid.
 */
data class JdwAddressFieldResponse(

    @c_2("county")
    val county: String? = null,
    @c_2("countryName")
    val countryName: String? = null,
    @c_2("countryIso")
    val countryIso: String? = null,
    @c_2("pafCountryCode")
    val pafCountryCode: String? = null,
    @c_2("isPAFMatched")
    val isPAFMatched: Boolean? = null

) : Serializable
