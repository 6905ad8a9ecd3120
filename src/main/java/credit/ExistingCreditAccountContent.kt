/*
 * Wraps the single paymentInformation string Gson reads for existing accounts.
 */
package credit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExistingCreditAccountContent
  (
    @SerializedName("paymentInformation") val paymentInformation: String
)
  :Serializable
