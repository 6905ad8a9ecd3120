/*
 * Holds the credit agreement state of one account as Gson reads it from JSON, with each field
 * bound to its wire key by @SerializedName rather than by its Kotlin name. Every field is
 * nullable, so a key missing from the payload leaves that field null instead of failing the parse.
 * Implementing Serializable lets the whole object be written with Java serialization, which works
 * because every field type is String, Boolean, Int or BigDecimal.
 */
package credit

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, private
 * ones included, so two instances are equal only when all fields match. Only purchaseOnHold,
 * availableToSpend, creditMessageType and adminFeeIndicator are public vars that callers can
 * change in place; changing one on an instance used as a HashSet element or map key changes its
 * hashCode and can make it unfindable there. creditLimit, outstandingInstalment and
 * outstandingBalance are public read-only, and all other properties are private.
 */
data class CreditAgreementDetails(
    @SerializedName("agreementStaus")
    private val agreementStatus: String?,
    @SerializedName("creditWithdrawn")
    private val creditWithdrawn: Boolean?,
    @SerializedName("statementSuppressed")
    private val statementSuppressed: Boolean?,
    @SerializedName("purchaseOnHold")
    var purchaseOnHold: Boolean?,
    @SerializedName("creditLimit")
    val creditLimit: Int?,
    @SerializedName("creditLimitChangeDate")
    private val creditLimitChangeDate: String?,
    @SerializedName("creditLimitFixed")
    private val creditLimitFixed: Boolean?,
    @SerializedName("creditCategory")
    private val creditCategory: String?,
    @SerializedName("balance")
    private val balance: BigDecimal?,
    @SerializedName("voco")
    private val voco: BigDecimal?,
    @SerializedName("availableToSpend")
    var availableToSpend: BigDecimal?,
    @SerializedName("arrearsAmount")
    private val arrearsAmount: BigDecimal?,
    @SerializedName("arrearsStatus")
    private var arrearsStatus: String?,
    @SerializedName("arrearsStatusIndicator")
    private var arrearsStatusIndicator: String?,
    @SerializedName("outstandingInstalment")
    val outstandingInstalment: BigDecimal?,
    @SerializedName("paymentRate")
    private val paymentRate: BigDecimal?,
    @SerializedName("tradingStatus")
    private val tradingStatus: Int?,
    @SerializedName("interestSuppressed")
    private val interestSuppressed: Boolean?,
    @SerializedName("periodInterestRate")
    private val periodInterestRate: BigDecimal?,
    @SerializedName("apr")
    private val apr: BigDecimal?,
    @SerializedName("activeDD")
    private val activeDD: Boolean?,
    @SerializedName("arrearsManagement")
    private val arrearsManagement: Boolean?,
    @SerializedName("paymentArrangement")
    private val paymentArrangement: Boolean?,
    @SerializedName("probeAuthCode")
    private val probeAuthCode: String?,
    @SerializedName("lastPaymentDate")
    private val lastPaymentDate: String?,
    @SerializedName("lastPaymentValue")
    private val lastPaymentValue: BigDecimal?,
    @SerializedName("numberOfPaymentsToDate")
    private val numberOfPaymentsToDate: Int?,
    @SerializedName("valueOfPaymentsToDate")
    private val valueOfPaymentsToDate: BigDecimal?,
    @SerializedName("numberOfCreditMonths")
    private val numberOfCreditMonths: Int?,
    @SerializedName("creditTolerance")
    private val creditTolerance: Int?,
    @SerializedName("creditLimitIncrease")
    private val creditLimitIncrease: Boolean?,
    @SerializedName("probeReject")
    private val probeReject: Boolean?,
    @SerializedName("creditLimitWithTolerance")
    private val creditLimitWithTolerance: BigDecimal?,
    @SerializedName("outstandingBalance")
    val outstandingBalance: BigDecimal?,
    @SerializedName("creditMessageType")
    var creditMessageType: String?,
    @SerializedName("adminFeeIndicator")
    var adminFeeIndicator: Boolean?,
    @SerializedName("maximumPaymentAmount")
    private val maximumPaymentAmount: BigDecimal?,
    @SerializedName("statementDetails")
    private val positiveCreditAccount: Boolean?
) : Serializable
