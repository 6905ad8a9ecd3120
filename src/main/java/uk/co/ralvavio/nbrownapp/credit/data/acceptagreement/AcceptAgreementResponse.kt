/*
 * Holds a response body carrying only a required message string.
 */
package uk.co.ralvavio.nbrownapp.credit.data.acceptagreement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AcceptAgreementResponse(
    @Json(name = "message") val message: String
)
