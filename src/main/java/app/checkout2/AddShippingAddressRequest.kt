package app.checkout2

import vf.c_2
import java.io.Serializable

/**
 * Only postcode, firstName, tpaIndicator and siteId are required. tpaID has no default, so every
 * caller must pass it, even as null.
 */
data class AddShippingAddressRequest(
    @c_2("houseNumber") val houseNumber: String? = null,
    @c_2("houseName") val houseName: String? = null,
    @c_2("flatNumber") val flatNumber: String? = null,
    @c_2("houseSuffix") val houseSuffix: String? = null,
    @c_2("addressLine1") val addressLine1: String? = null,
    @c_2("addressLine2") val addressLine2: String? = null,
    @c_2("addressLine3") val addressLine3: String? = null,
    @c_2("town") val town: String? = null,
    @c_2("county") val county: String? = null,
    @c_2("postcode") val postcode: String,
    @c_2("country") val country: String? = null,
    @c_2("firstName") val firstName: String,
    @c_2("addressDescription") val addressDescription: String? = null,
    @c_2("tpaIndicator") val tpaIndicator: Boolean,
    @c_2("tpaID") val tpaID: String?,
    @c_2("siteId") val siteId: String
) : Serializable
