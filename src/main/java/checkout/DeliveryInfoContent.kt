package checkout

import java.io.Serializable
import vf.c_2

/**
 * The delivery method set is nullable, so callers must handle its absence.
 */
data class DeliveryInfoContent (
    @c_2("deliveryMethods")
    val deliveryMethod: FirebaseDeliveryMethodTypes?
) : Serializable
