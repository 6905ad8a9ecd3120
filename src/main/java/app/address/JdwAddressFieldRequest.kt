/*
 * Groups address parts for a JSON request; postCode is required, the other parts default to null,
 * and the private fields are read only through serialization.
 */
package app.address

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class JdwAddressFieldRequest(
    @SerializedName("flatId")
    private val flatNumber: String? = null,

    @SerializedName("houseNumber")
    private val houseNumber: String? = null,

    @SerializedName("houseName")
    private val houseName: String? = null,

    @SerializedName("postCode")
    private val postCode: String
) : Serializable
