/*
 * Gson-mapped search service settings: the endpoint parts, current and referrer full URLs, a
 * Bloomreach pixel id, a base site, products per page, and category and search prefixes.
 */
package config2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys mix hyphenated and camelCase forms ("categoryPrefix", "searchPrefix", "oAuth"). The oAuth
 * field is typed non-null here, unlike in OAuthRequest and ServiceEndpoint.
 */
data class SearchServiceConfig(
        @SerializedName("host")
        val host: String,
        @SerializedName("path")
        val path: String,
        @SerializedName("port")
        val port: Int,
        @SerializedName("method")
        val method: String,
        @SerializedName("scheme")
        val scheme: String,
        @SerializedName("current-full-url")
        val currentFullUrl: String,
        @SerializedName("referrer-full-url")
        val referrerFullUrl: String,
        @SerializedName("bloomreach-pixel-id")
        val bloomreachPixelId: String,
        @SerializedName("base-site")
        val baseSite: String,
        @SerializedName("selected-products-per-page")
        val selectedProductsPerPage: Int,
        @SerializedName("categoryPrefix")
        val categoryPrefix: String,
        @SerializedName("searchPrefix")
        val searchPrefix: String,
        @SerializedName("oAuth")
        val oAuth: OAuth):Serializable
