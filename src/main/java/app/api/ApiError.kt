/*
 * Holds an optional error type, numeric code and message, all nullable.
 */
package app.api

import java.io.Serializable

data class ApiError(
    val type: String? = null,
    val code: Int? = null,
    val message: String? = null
) : Serializable
