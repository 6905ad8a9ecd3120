/*
 * Holds the fields of one postal address, each bound to its JSON key by @SerializedName. As a data
 * class its equals, hashCode and copy cover every constructor property, so wrappers that delegate
 * to it compare addresses field by field.
 */
package app.address

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * addressLine1, town, postCode, addressType and isTPA have no defaults and must be passed. The var
 * fields county, countryName, countryIso, pafCountryCode and isPAFMatched can be set later, which
 * also changes the hash.
 */
data class AddressDetails2(
        @SerializedName("flatId")
        val flatId: String? = null,
        @SerializedName("houseNo")
        val houseNo: String? = null,
        @SerializedName("houseName")
        val houseName: String? = null,
        @SerializedName("addressLine1")
        val addressLine1: String?,
        @SerializedName("addressLine2")
        val addressLine2: String? = null,
        @SerializedName("addressLine3")
        val addressLine3: String? = null,
        @SerializedName("town")
        val town: String?,
        @SerializedName("county")
        var county: String? = null,
        @SerializedName("postCode")
        val postCode: String,
        @SerializedName("countryName")
        var countryName: String? = null,
        @SerializedName("countryIso")
        var countryIso: String? = null,
        @SerializedName("pafCountryCode")
        var pafCountryCode: String? = null,
        @SerializedName("isPAFMatched")
        var isPAFMatched: Boolean? = null,
        @SerializedName("addressType")
        val addressType: String,
        @SerializedName("isTPA")
        val isTPA: Boolean?,
        @SerializedName("isDefaultDeliveryAddress")
        val isDefaultDeliveryAddress: Boolean? = false

) : Serializable
