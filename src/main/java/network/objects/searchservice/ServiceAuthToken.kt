/*
 * Holds a token response that Gson parses, together with a created value stored alongside it.
 */
package network.objects.searchservice

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only access_token, expires_in and created can be read from outside; created is mutable and
 * starts at 0 when no value is given.
 */
data class ServiceAuthToken(

    @SerializedName("refresh_token")
    private val refresh_token: String?,

    @SerializedName("token_type")
    private val token_type: String?,

    @SerializedName("access_token")
    val access_token: String?,

    @SerializedName("expires_in")
    val expires_in: Int?,

    @SerializedName("created")
    var created: Long = 0
) : Serializable
