/*
 * Request body for a delivery subscription lookup, mapped by Gson through each @SerializedName
 * key; only websiteIdentifier is required, and the rest default to null.
 */
package app.delivery.promotion

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class DeliverySubscriptionInfoRequest(

    @SerializedName("websiteIdentifier")
    val websiteIdentifier: String,

    @SerializedName("productCodes_offerNumber")
    val productCodes_offerNumber: List<String>?= null,

    @SerializedName("accountType")
    val accountType: String?= null,

    @SerializedName("delvrySubsEndDate")
    val delvrySubsEndDate: String?= null

) : Serializable
