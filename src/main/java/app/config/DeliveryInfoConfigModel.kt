package app.config

import app.delivery2.DeliveryInfo
import java.io.Serializable

/**
 * Mutating deliveryInfo changes hashCode, breaking use as a hash key.
 */
data class DeliveryInfoConfigModel(
    @vf.c_2("deliveryInfo")
    var deliveryInfo: DeliveryInfo? = null,
) : Serializable
