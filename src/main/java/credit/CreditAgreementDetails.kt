package credit

import java.io.Serializable
import java.math.BigDecimal
import vf.c_2

/**
 * Every property is nullable, so each reader must handle null. Because this is a data class,
 * equals and hashCode cover all of them, including the mutable vars (purchaseOnHold,
 * availableToSpend, arrearsStatus and others). Changing one after the instance is stored as a hash
 * key or in a set changes its hash, and the entry can no longer be found. BigDecimal equality is
 * scale-sensitive, so balances of 1.0 and 1.00 make otherwise identical instances unequal.
 */
data class CreditAgreementDetails(
    @c_2("agreementStaus")
    private val agreementStatus: String?,
    @c_2("creditWithdrawn")
    private val creditWithdrawn: Boolean?,
    @c_2("statementSuppressed")
    private val statementSuppressed: Boolean?,
    @c_2("purchaseOnHold")
    var purchaseOnHold: Boolean?,
    @c_2("creditLimit")
    val creditLimit: Int?,
    @c_2("creditLimitChangeDate")
    private val creditLimitChangeDate: String?,
    @c_2("creditLimitFixed")
    private val creditLimitFixed: Boolean?,
    @c_2("creditCategory")
    private val creditCategory: String?,
    @c_2("balance")
    private val balance: BigDecimal?,
    @c_2("voco")
    private val voco: BigDecimal?,
    @c_2("availableToSpend")
    var availableToSpend: BigDecimal?,
    @c_2("arrearsAmount")
    private val arrearsAmount: BigDecimal?,
    @c_2("arrearsStatus")
    private var arrearsStatus: String?,
    @c_2("arrearsStatusIndicator")
    private var arrearsStatusIndicator: String?,
    @c_2("outstandingInstalment")
    val outstandingInstalment: BigDecimal?,
    @c_2("paymentRate")
    private val paymentRate: BigDecimal?,
    @c_2("tradingStatus")
    private val tradingStatus: Int?,
    @c_2("interestSuppressed")
    private val interestSuppressed: Boolean?,
    @c_2("periodInterestRate")
    private val periodInterestRate: BigDecimal?,
    @c_2("apr")
    private val apr: BigDecimal?,
    @c_2("activeDD")
    private val activeDD: Boolean?,
    @c_2("arrearsManagement")
    private val arrearsManagement: Boolean?,
    @c_2("paymentArrangement")
    private val paymentArrangement: Boolean?,
    @c_2("probeAuthCode")
    private val probeAuthCode: String?,
    @c_2("lastPaymentDate")
    private val lastPaymentDate: String?,
    @c_2("lastPaymentValue")
    private val lastPaymentValue: BigDecimal?,
    @c_2("numberOfPaymentsToDate")
    private val numberOfPaymentsToDate: Int?,
    @c_2("valueOfPaymentsToDate")
    private val valueOfPaymentsToDate: BigDecimal?,
    @c_2("numberOfCreditMonths")
    private val numberOfCreditMonths: Int?,
    @c_2("creditTolerance")
    private val creditTolerance: Int?,
    @c_2("creditLimitIncrease")
    private val creditLimitIncrease: Boolean?,
    @c_2("probeReject")
    private val probeReject: Boolean?,
    @c_2("creditLimitWithTolerance")
    private val creditLimitWithTolerance: BigDecimal?,
    @c_2("outstandingBalance")
    val outstandingBalance: BigDecimal?,
    @c_2("creditMessageType")
    var creditMessageType: String?,
    @c_2("adminFeeIndicator")
    var adminFeeIndicator: Boolean?,
    @c_2("maximumPaymentAmount")
    private val maximumPaymentAmount: BigDecimal?,
    @c_2("statementDetails")
    private val positiveCreditAccount: Boolean?
) : Serializable
