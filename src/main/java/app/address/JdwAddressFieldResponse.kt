/*
 * Holds address details read back from JSON; every field is nullable with a null default, so any
 * missing key is left as null.
 */
package app.address

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class JdwAddressFieldResponse(

    @SerializedName("county")
    val county: String? = null,
    @SerializedName("countryName")
    val countryName: String? = null,
    @SerializedName("countryIso")
    val countryIso: String? = null,
    @SerializedName("pafCountryCode")
    val pafCountryCode: String? = null,
    @SerializedName("isPAFMatched")
    val isPAFMatched: Boolean? = null

) : Serializable
