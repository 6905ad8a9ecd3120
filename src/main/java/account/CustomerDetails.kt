/*
 * Holds a customer account record that Gson builds from the JSON keys named in the annotations. It
 * nests an AccountAddress and a ContactDetails, and it is Java-serializable so the whole record
 * can be passed on.
 */
package account

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Only creditAccount, pandpStatusCode and pandpEndDate are var and can change after construction.
 * The dates stay as unparsed strings here.
 */
data class CustomerDetails(
    @SerializedName("firstname") val firstName: String,
    @SerializedName("lastname") val lastName: String,
    @SerializedName("accountAddress") val accountAddress: AccountAddress,
    @SerializedName("contactDetails") val contactDetails: ContactDetails,
    @SerializedName("creditLimit") val creditLimit: BigDecimal?,
    @SerializedName("dateOfBirth") val dateOfBirth: String,
    @SerializedName("dateOfLastOrder") val dateOfLastOrder: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("availableCredit") val availableCredit: BigDecimal?,
    @SerializedName("accountTradingTitleId") val accountTradingTitleId: String,
    @SerializedName("creditAccount") var creditAccount: Boolean,
    @SerializedName("arrearsStatus") val arrearsStatus: String,
    @SerializedName("previousTelephoneOrderPlaced") val previousTelephoneOrderPlaced: Boolean?,
    @SerializedName("previousWebOrderPlaced") val previousWebOrderPlaced: Boolean,
    @SerializedName("adminCharge") val adminCharge: BigDecimal?,
    @SerializedName("creditUpsell") val creditUpsell: Boolean?,
    @SerializedName("pandpStatusCode") var pandpStatusCode: String?,
    @SerializedName("pandpEndDate") var pandpEndDate: String?,
    @SerializedName("loyaltyOptIn") val loyaltyOptIn: String?,
    @SerializedName("loyaltySendEmail") val loyaltySendEmail: Boolean?,
    @SerializedName("loyaltyScore") val loyaltyScore: Int?,
    @SerializedName("estatementsOptIn") val estatementsOptIn: Boolean?,
    @SerializedName("directDebitActiveIndicator") val directDebitActiveIndicator: Boolean?,
) : Serializable {
    // True only when neither order flag is set. A null telephone flag counts as no telephone
    // order, so null telephone and false web give true, while true telephone and false web give
    // false.
    val hasNoPriorOrders: Boolean
        get() = previousTelephoneOrderPlaced != true && !previousWebOrderPlaced
}
