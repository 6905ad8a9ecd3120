/*
 * Wraps an optional list of FAQ entries with an optional error code and message.
 */
package app.faq.model

import java.io.Serializable

data class FaqResponse(
    val data: List<FaqItem>? = null,
    val errorCode: Int? = null,
    val errorMsg: String? = null
) : Serializable {

}
