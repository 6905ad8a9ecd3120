package app.checkout2

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Generated equals covers all four fields, including the private siteId and prilaRexId.
 */
data class ClickToCollectRequest(
    @SerializedName("siteId")
    private val siteId: String,
    @SerializedName("prilaRexId")
    private val prilaRexId: String,
    @SerializedName("prilaRexName")
    val prilaRexName: String,
    @SerializedName("shippingAddress")
    val shippingAddress: ClickToCollectAddress
) : Serializable
