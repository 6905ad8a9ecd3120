package app.delivery2

import java.io.Serializable
import vf.c_2

/**
 * The deliveryTitle property carries the "title" key; subtitle and deliveryTitle are var and can
 * change after construction.
 */
data class DeliveryInfoNetworkObject (
    @c_2("showInDeliveryReturns")
    val showInDeliveryReturns: Boolean? = null,
    @c_2("price")
    val price: String? = "",
    @c_2("subtitle")
    var subtitle: String? = "",
    @c_2("type")
    val type: String? = "",
    @c_2("title")
    var deliveryTitle: String? = ""
    ) : Serializable
