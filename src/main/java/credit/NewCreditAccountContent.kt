/*
 * Gson-parsed text for a new credit account: header, legal and example strings, plus howItWorks
 * and accountFeatures lists kept in JSON array order.
 */
package credit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewCreditAccountContent
  (
    @SerializedName("newCreditHeader") val newCreditHeader: String,
    @SerializedName("howItWorks") val howItWorks: List<String>,
    @SerializedName("legalInformation") val legalInformation:String,
    @SerializedName("accountFeatures") val accountFeatures: List<String>,
    @SerializedName("representativeExample") val representativeExample: String
)
  :Serializable
