/*
 * Models a JSON object with a required trading title and credit figures stored under the key
 * credit.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPcciDocumentRequest(
    @Json(name = "tradingTitle")
    val tradingTitle: String,
    @Json(name = "credit")
    val creditDetails: CreditDetails
)
