/*
 * Checkout text parsed by Gson; only returnsContent is typed nullable, though Gson can still leave
 * the other two null if their keys are missing.
 */
package credit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckoutContent
  (
    @SerializedName("existingCreditAccountContent") val existingCreditAccountContent: ExistingCreditAccountContent,
    @SerializedName("newCreditAccountContent") val newCreditAccountContent: NewCreditAccountContent,
    @SerializedName("returnsContent") val returnsContent: ReturnsContent?
)
  :Serializable
