/*
 * Holds the body for accepting an agreement: an interest rate kept as text, a credit-check result
 * sent under the JSON key creditCheckStatus, and an opt-in flag.
 */
package uk.co.ralvavio.nbrownapp.credit.data.acceptagreement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import creditcheck.CreditCheckResult

@JsonClass(generateAdapter = true)
class AcceptAgreementRequest(
    @Json(name = "periodInterestRate") val periodInterestRate: String,
    @Json(name = "creditCheckStatus") val status: CreditCheckResult,
    @Json(name = "hasOptedForAutomaticCreditIncreases") val hasOptedForAutomaticCreditIncreases: Boolean
)
