/*
 * Gson-mapped Bloomreach predictive request settings: the endpoint parts plus account id, request
 * type, domain key and a url string.
 */
package predictive

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys are snake_case (account_id, domain_key) and match the property names exactly.
 */
data class BloomreachPredictiveUrl(
    @SerializedName("host") val host: String,
    @SerializedName("path") val path: String,
    @SerializedName("port") val port: Int,
    @SerializedName("method") val method: String,
    @SerializedName("scheme") val scheme: String,
    @SerializedName("account_id") val account_id: String,
    @SerializedName("request_type") val request_type: String,
    @SerializedName("domain_key") val domain_key: String,
    @SerializedName("url") val url: String
) : Serializable
