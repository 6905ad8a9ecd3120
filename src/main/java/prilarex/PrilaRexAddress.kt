package prilarex

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A Model class to provide a parcel shop address
 *
 * @param line1 A line of an address
 * @param line2 A line of an address
 * @param postcode The postcode of the shop
 */
data class PrilaRexAddress(
    @SerializedName("line1") val line1: String?,
    @SerializedName("line2") val line2: String?,
    @SerializedName("postcode") val postcode: String
) : Serializable
