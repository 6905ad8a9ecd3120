/*
 * Carries a checkout reply's optional code and message.
 */
package app.checkout.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CheckoutResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?
) : Serializable {

    fun isEmpty(): Boolean {
        // True only when both are null; an empty string counts as present.
        return code == null && message == null
    }

}
