/*
 * Holds a postal address that Gson maps field by field from the JSON keys named in the
 * annotations, and that can be passed whole through Java serialization.
 */
package account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only town and postcode are non-null; flatNumber, houseNumberAndSuffix and isoCountryCode are
 * nullable but have no default, so Kotlin callers must pass them.
 */
data class AccountAddress(
    @SerializedName("flatNumber")
    val flatNumber: String?,
    @SerializedName("houseNumberAndSuffix")
    val houseNumberAndSuffix: String?,
    @SerializedName("houseName")
    val houseName: String? = null,
    @SerializedName("addressLine1")
    val addressLine1: String? = null,
    @SerializedName("addressLine2")
    val addressLine2: String? = null,
    @SerializedName("addressLine3")
    val addressLine3: String? = null,
    @SerializedName("town")
    val town: String,
    @SerializedName("county")
    val county: String? = null,
    @SerializedName("postcode")
    val postcode: String,
    @SerializedName("isoCountryCode")
    val isoCountryCode: String?,
) : Serializable
