package prilarex

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A Model class to provide a Location
 *
 * @param latitude Latitude coordinate as a decimal number.
 * @param longitude Longitude coordinate as a decimal number.
 */
data class Location(
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?
) : Serializable
