/*
 * Gson model holding the optional title and subtitle text of one delivery method.
 */
package checkout

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FirebaseDeliveryMethod(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?
) : Serializable
