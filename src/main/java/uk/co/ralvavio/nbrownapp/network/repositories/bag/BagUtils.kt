/*
 * Holds shared bag helpers: lazy access to the `CartRepository` singleton, mapping a
 * `CheckoutCart` to a `CartSummary`, and checking a nominated-day offer against the available
 * slots.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import java.math.BigDecimal
import java.util.Date

import app.checkout.CartSummary
import app.checkout2.CheckoutCart
import app.checkout2.ServicePeriod
import app.checkout2.NominatedDaySlot
import app.constants.DeliveryType
import uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter.parseNominatedDate

object BagUtils {
    // Lazily creates the shared instance
    fun getInstance(): CartRepository {
        if (CartRepository.instance == null) {
            CartRepository.instance = CartRepository()
        }
        return CartRepository.instance!!
    }

    /**
     * Checks HPS, then express, then nominated, then standard, and the first whose selected flag
     * is exactly `true` wins; a null flag counts as not selected. A missing charge becomes zero.
     */
    fun toPriceSummary(cart: CheckoutCart): CartSummary {
        if (cart.hpsDeliveryDetails != null &&
            cart.hpsDeliveryDetails!!.hpsDeliverySelected == true
        ) {
            val price = cart.hpsDeliveryDetails!!.hpsDeliveryCharge ?: BigDecimal.ZERO
            // Unlike the other branches, passes no delivery type or slot, sets the extra flag to
            // `true`, and carries the HPS details themselves.
            return CartSummary(
                null,
                price,
                null,
                true,
                cart.hpsDeliveryDetails
            )
        } else if (cart.expressDeliveryDetails != null &&
            cart.expressDeliveryDetails!!.expressSelected == true
        ) {
            val price = cart.expressDeliveryDetails!!.expressPandPCost ?: BigDecimal.ZERO
            return CartSummary(DeliveryType.EXPRESS, price, null)
        } else if (cart.nominatedDeliveryDetails != null &&
            cart.nominatedDeliveryDetails!!.nominatedDeliverySelected == true
        ) {
            val time = cart.nominatedDeliveryDetails!!.nominatedTimeOfDay
            val slot = NominatedDaySlot(
                cart.nominatedDeliveryDetails!!.nominatedDate,
                if (time == "AM") ServicePeriod.AM else if (time == "PM") ServicePeriod.PM else ServicePeriod.NO,
                cart.nominatedDeliveryDetails!!.nominatedAvailableAtAddress
            )
            val price = cart.nominatedDeliveryDetails!!.nominatedPandPCost ?: BigDecimal.ZERO
            return CartSummary(DeliveryType.NOM, price, slot)
        }
        // Standard is the fallback whenever no option above is selected. For example, express not
        // selected, nominated details null and a standard cost of 3.99 gives STANDARD at 3.99;
        // with no standard details at all it gives STANDARD at zero.
        val price = if (cart.standardDeliveryDetails != null)
            cart.standardDeliveryDetails!!.standardPandPCost ?: BigDecimal.ZERO
        else
            BigDecimal.ZERO
        return CartSummary(DeliveryType.STANDARD, price)
    }

    /**
     * Returns true only if `offerDate` is non-empty, matches some slot's `date` string exactly,
     * and parses to a date at or after now. A null or empty date or slot list gives false.
     */
    fun isOfferActive(offerDate: String?, slots: List<NominatedDaySlot>?): Boolean {
        if (!offerDate.isNullOrEmpty() && !slots.isNullOrEmpty()) {
            var found = false
            val iterator = slots.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().date == offerDate) {
                    found = true
                    break
                }
            }
            if (found) {
                val now = Date()
                val offerDateObj = parseNominatedDate(offerDate)
                // A date that `parseNominatedDate` cannot parse (null) gives false.
                return (offerDateObj != null && offerDateObj.after(now)) ||
                    (offerDateObj != null && offerDateObj == now)
            }
        }
        return false
    }
}
