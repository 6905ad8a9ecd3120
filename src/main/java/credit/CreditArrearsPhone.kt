/*
 * Holds one Gson-mapped string read from the account_recovery key.
 */
package credit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreditArrearsPhone
  (
    @SerializedName("account_recovery") val account_recovery: String
)
  :Serializable
