/*
 * Models the account section of a JSON payload that Gson reads and writes. Each property is bound
 * to the JSON key named in its SerializedName. Every property is nullable with a null default, so
 * a key that is absent leaves null rather than failing the parse.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

/**
 * Types follow the payload rather than the meaning. Opt-in flags, freePandp values and days to
 * expiry are Strings, and dates arrive preformatted as text. customerAge is a Number, so callers
 * must convert these fields before they compare them or do arithmetic.
 */
data class AccountDetails(
    @SerializedName("accountRef")
    val accountRef: String? = null,
    @SerializedName("accountTradingTitleId")
    val accountTradingTitleId: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("creditAccount")
    val creditAccount: Boolean? = null,
    @SerializedName("directDebitActive")
    val directDebitActive: Boolean? = null,
    @SerializedName("availableCredit")
    val availableCredit: Double? = null,
    @SerializedName("creditLimit")
    val creditLimit: Double? = null,
    @SerializedName("formattedDatePaymentRequired")
    val formattedDatePaymentRequired: String? = null,
    @SerializedName("arrearsStatusId")
    val arrearsStatusId: Int? = null,
    @SerializedName("loyaltyOptIn")
    val loyaltyOptIn: String? = null,
    @SerializedName("freePandp")
    val freePandp: String? = null,
    @SerializedName("freePandpEnd")
    val freePandpEnd: String? = null,
    @SerializedName("freePandpDaysToExpiry")
    val freePandpDaysToExpiry: String? = null,
    @SerializedName("cashOnlyAccount")
    val cashOnlyAccount: Boolean? = null,
    @SerializedName("customerAge")
    val customerAge: Number? = null,
    @SerializedName("formattedDateOfLastOrder")
    val formattedDateOfLastOrder: String? = null,
    @SerializedName("previousOrderPlaced")
    val previousOrderPlaced: Boolean? = null,
    @SerializedName("previousWebOrderPlaced")
    val previousWebOrderPlaced: Boolean? = null,
    @SerializedName("newAccount")
    val newAccount: Boolean? = null,
    @SerializedName("creditUpsell")
    val creditUpsell: Boolean? = null,
    @SerializedName("estatementsOptIn")
    val estatementsOptIn: String? = null
)
