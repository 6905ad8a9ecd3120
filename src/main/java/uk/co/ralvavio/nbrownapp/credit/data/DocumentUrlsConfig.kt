/*
 * Holds the document URL settings for six credit documents. Each entry has a required snippet and
 * an optional html value.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentUrlsConfig(
    @Json(name = "explanation")
    val explanation: DocumentUrls,
    @Json(name = "creditChecksAndYourInformation")
    val creditChecksAndYourInformation: DocumentUrls,
    @Json(name = "howWeMakeCreditDecisions")
    val howWeMakeCreditDecisions: DocumentUrls,
    @Json(name = "paperless")
    val paperless: DocumentUrls,
    @Json(name = "agreement")
    val agreement: DocumentUrls,
    @Json(name = "pcci")
    val pcci: DocumentUrls
) {
    /**
     * html defaults to "" when the key is absent, and the adapter for this class has to honour
     * that default.
     */
    @JsonClass(generateAdapter = true)
    data class DocumentUrls(
        @Json(name = "snippet")
        val snippet: String,
        @Json(name = "html")
        val html: String = ""
    )
}
