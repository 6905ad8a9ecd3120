package balance

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The account balance the make-a-payment screen offers to pay: the minimum payment due and the
 * current balance.
 */
data class BalanceResponse(@SerializedName("balance") val balance: Balance?) {
    data class Balance(
        @SerializedName("minimumBalance") val minimumBalance: BigDecimal?,
        @SerializedName("currentBalance") val currentBalance: BigDecimal?
    )
}
