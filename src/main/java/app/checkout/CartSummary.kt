package app.checkout

import app.checkout2.HpsDeliveryDetails
import app.checkout2.NominatedDaySlot
import app.constants.DeliveryType
import java.math.BigDecimal

/**
 * The delivery the bag has selected and its price. isCC marks a parcel-shop (HPS) collection,
 * which has no delivery type.
 */
data class CartSummary(
    val deliveryType: DeliveryType?,
    val price: BigDecimal,
    val deliverySlot: NominatedDaySlot? = null,
    val isCC: Boolean = false,
    val hpsDeliveryDetails: HpsDeliveryDetails? = null
)
