package app.delivery2

import java.io.Serializable
import vf.c_2

/**
 * Text fields default to empty strings, but methods defaults to null rather than an empty list.
 */
data class DeliveryInfo (
    @c_2("pdpDeliveryPromo")
    val pdpDeliveryPromo: String? = "",
    @c_2("methods")
    val methods: List<DeliveryInfoNetworkObject>? = null,
    @c_2("returnsInfo")
    val returnsInfo: String? = ""
    ) : Serializable
