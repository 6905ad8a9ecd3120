package auth

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The Anonymous User Error Response model.
 *
 * @param error The error type.
 * @param description The error description.
 */
data class AnonymousUserErrorResponse(
    @SerializedName("error")
    private val error: String?,

    @SerializedName("error_description")
    private val description: String?
) : Serializable
