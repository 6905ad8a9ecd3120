package network.objects.searchservice

import java.io.Serializable
import vf.c_2

/**
 * Only created is mutable, so it can be set after the token is built.
 */
data class ServiceAuthToken(

    @c_2("refresh_token")
    private val refresh_token: String?,

    @c_2("token_type")
    private val token_type: String?,

    @c_2("access_token")
    val access_token: String?,

    @c_2("expires_in")
    val expires_in: Int?,

    @c_2("created")
    var created: Long = 0
) : Serializable
