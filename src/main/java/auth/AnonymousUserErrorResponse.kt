package auth

import java.io.Serializable

import vf.c_2

/**
 * The Anonymous User Error Response model.
 *
 * @param error The error type.
 * @param description The error description.
 */
data class AnonymousUserErrorResponse(
    @c_2("error")
    private val error: String?,

    @c_2("error_description")
    private val description: String?
) : Serializable
