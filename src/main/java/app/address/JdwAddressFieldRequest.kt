package app.address

import java.io.Serializable
import vf.c_2

/**
 * Only postCode is required. flatNumber is tagged "flatId", not its own name.
 */
data class JdwAddressFieldRequest(
    @c_2("flatId")
    private val flatNumber: String? = null,

    @c_2("houseNumber")
    private val houseNumber: String? = null,

    @c_2("houseName")
    private val houseName: String? = null,

    @c_2("postCode")
    private val postCode: String
) : Serializable
