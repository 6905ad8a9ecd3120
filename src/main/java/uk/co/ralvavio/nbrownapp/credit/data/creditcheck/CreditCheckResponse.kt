package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import creditcheck.CreditCheckResult
import kotlinx.parcelize.Parcelize

/**
 * This class is used to store the results of the credit check. It contains information on
 * their potential credit limit, their credit check status plus pricing information on the interest
 * rates.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class CreditCheckResponse(
    @Json(name = "customerAccountId")
    val accountRef: String,
    @Json(name = "creditLimit")
    val creditLimit: String,
    @Json(name = "creditCheckStatus")
    val status: CreditCheckResult,
    @Json(name = "costOfCredit")
    val costOfCredit: String,
    @Json(name = "periodInterestRate")
    val periodInterestRate: String,
    @Json(name = "annualInterestRate")
    val annualInterestRate: String,
    @Json(name = "variableApr")
    val variableApr: String
): Parcelable {
    /**
     * This companion is empty, but it lets extension functions be declared on
     * CreditCheckResponse.Companion.
     */
    companion object
}
