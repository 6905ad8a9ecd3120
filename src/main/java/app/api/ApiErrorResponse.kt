/*
 * Wraps one nullable ApiError in a serializable container, which defaults to no error.
 */
package app.api

import java.io.Serializable

data class ApiErrorResponse(val error: ApiError? = null) : Serializable
