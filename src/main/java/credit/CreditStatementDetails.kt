/*
 * Carries one credit statement's number, dates and balances, which Gson fills from JSON keys of
 * the same names.
 */
package credit

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * All fields are nullable, dates stay unparsed strings, and only paymentDueDate is public.
 */
data class CreditStatementDetails(
    @SerializedName("statementNumber")
    private val statementNumber: Int?,
    @SerializedName("lastStatementDate")
    private val lastStatementDate: String?,
    @SerializedName("nextStatementDate")
    private val nextStatementDate: String?,
    @SerializedName("statementOpeningBalance")
    private val statementOpeningBalance: BigDecimal?,
    @SerializedName("statementClosingBalance")
    private val statementClosingBalance: BigDecimal?,
    @SerializedName("expectedPayment")
    private val expectedPayment: BigDecimal?,
    @SerializedName("paymentDueDate")
    val paymentDueDate: String?
) : Serializable
