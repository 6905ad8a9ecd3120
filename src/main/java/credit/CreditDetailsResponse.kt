/*
 * Maps a credit details payload through Gson, nesting customer, agreement and statement sections
 * as Serializable types; isEmpty tells whether any data arrived.
 */
package credit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreditDetailsResponse(
    @SerializedName("customerIdentifier")
    val customerIdentifier: String?,
    @SerializedName("reasonCode")
    private val reasonCode: String?,
    @SerializedName("reasonDescription")
    private val reasonDescription: String?,
    @SerializedName("customerDetails")
    private val customerDetails: CustomerDetails?,
    @SerializedName("agreementDetails")
    val agreementDetails: CreditAgreementDetails?,
    @SerializedName("statementDetails")
    val statementDetails: CreditStatementDetails?,
    @SerializedName("code")
    private val code: String?,
    @SerializedName("message")
    private val message: String?
) : Serializable {
    /**
     * True only when all six listed fields are null; code and message are not checked, so a reply
     * with only those still counts as empty.
     */
    fun isEmpty() = listOf(
        customerIdentifier, reasonCode, reasonDescription, customerDetails, agreementDetails, statementDetails
    ).none { it != null }
}
