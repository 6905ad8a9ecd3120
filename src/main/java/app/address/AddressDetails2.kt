package app.address

import java.io.Serializable
import vf.c_2

/**
 * Only addressLine1, town, postCode, addressType and isTPA have no default, though addressLine1,
 * town and isTPA accept null. The var fields can change after construction, which changes equals
 * and hashCode.
 */
data class AddressDetails2(
        @c_2("flatId")
        val flatId: String? = null,
        @c_2("houseNo")
        val houseNo: String? = null,
        @c_2("houseName")
        val houseName: String? = null,
        @c_2("addressLine1")
        val addressLine1: String?,
        @c_2("addressLine2")
        val addressLine2: String? = null,
        @c_2("addressLine3")
        val addressLine3: String? = null,
        @c_2("town")
        val town: String?,
        @c_2("county")
        var county: String? = null,
        @c_2("postCode")
        val postCode: String,
        @c_2("countryName")
        var countryName: String? = null,
        @c_2("countryIso")
        var countryIso: String? = null,
        @c_2("pafCountryCode")
        var pafCountryCode: String? = null,
        @c_2("isPAFMatched")
        var isPAFMatched: Boolean? = null,
        @c_2("addressType")
        val addressType: String,
        @c_2("isTPA")
        val isTPA: Boolean?,
        @c_2("isDefaultDeliveryAddress")
        val isDefaultDeliveryAddress: Boolean? = false

) : Serializable
