/*
 * Gson-mapped endpoint description: host, path, port, method, scheme and an optional OAuth block.
 */
package config2

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other config2 types, this class neither implements Serializable nor is a data class.
 */
class ServiceEndpoint(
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
        @SerializedName("oAuth")
        val oAuth: OAuth?)
