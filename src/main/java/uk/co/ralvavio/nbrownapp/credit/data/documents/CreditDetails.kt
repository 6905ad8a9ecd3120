/*
 * Carries three credit figures as strings, mapped to JSON keys of the same names and parcelable
 * for Android.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class CreditDetails(
    @Json(name = "creditLimit")
    val creditLimit: String,
    @Json(name = "annualInterestRate")
    val annualInterestRate: String,
    @Json(name = "variableApr")
    val variableApr: String
) : Parcelable {
    /**
     * Left empty so that other code can declare extensions on it.
     */
    companion object
}
