package network.objects.searchservice

import java.io.Serializable
import vf.c_2

/**
 * All fields are private and non-null; grant_type falls back to "password" when not given.
 */
data class SearchServiceAuthRequest(
    @c_2("client_id")
    private val client_id: String,

    @c_2("client_secret")
    private val client_secret: String,

    @c_2("provision_key")
    private val provision_key: String,

    @c_2("authenticated_userid")
    private val authenticated_userid: String,

    @c_2("grant_type")
    private val grant_type: String = "password"
) : Serializable
