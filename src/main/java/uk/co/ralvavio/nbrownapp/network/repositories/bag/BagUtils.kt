package uk.co.ralvavio.nbrownapp.network.repositories.bag

import java.math.BigDecimal
import java.util.Date

import app.checkout.CartSummary
import app.checkout2.CheckoutCart
import app.checkout2.ServicePeriod
import app.checkout2.NominatedDaySlot
import app.constants.DeliveryType
import kotlinx.coroutines.n0_2

object BagUtils {
    // Lazily creates the shared instance
    fun getInstance(): BagRepository2 {
        if (BagRepository2.instance == null) {
            BagRepository2.instance = BagRepository2()
        }
        return BagRepository2.instance!!
    }

    /**
     * The first selected option wins, in the order HPS, express, nominated, standard; a missing
     * charge or cost becomes zero.
     */
    fun toPriceSummary(cart: CheckoutCart): CartSummary {
        if (cart.getHpsDeliveryDetails() != null &&
            cart.getHpsDeliveryDetails()!!.getHpsDeliverySelected() == true
        ) {
            val price = cart.getHpsDeliveryDetails()!!.getHpsDeliveryCharge() ?: BigDecimal.ZERO
            // Only the HPS summary has a null delivery type and no slot, and it carries the HPS
            // details.
            return CartSummary(
                null,
                price,
                null,
                true,
                cart.getHpsDeliveryDetails()
            )
        } else if (cart.getExpressDeliveryDetails() != null &&
            cart.getExpressDeliveryDetails()!!.getExpressSelected() == true
        ) {
            val price = cart.getExpressDeliveryDetails()!!.getExpressPandPCost() ?: BigDecimal.ZERO
            return CartSummary(DeliveryType.EXPRESS, price, null)
        } else if (cart.getNominatedDeliveryDetails() != null &&
            cart.getNominatedDeliveryDetails()!!.getNominatedDeliverySelected() == true
        ) {
            val time = cart.getNominatedDeliveryDetails()!!.getNominatedTimeOfDay()
            // Any time other than exactly "AM" or "PM", including null or lowercase, maps to
            // ServicePeriod.NO.
            val slot = NominatedDaySlot(
                cart.getNominatedDeliveryDetails()!!.getNominatedDate(),
                if (time == "AM") ServicePeriod.AM else if (time == "PM") ServicePeriod.PM else ServicePeriod.NO,
                cart.getNominatedDeliveryDetails()!!.getNominatedAvailableAtAddress()
            )
            val price = cart.getNominatedDeliveryDetails()!!.getNominatedPandPCost() ?: BigDecimal.ZERO
            return CartSummary(DeliveryType.NOM, price, slot)
        }
        // Standard is the fallback when nothing is selected; missing details or cost give a price
        // of zero.
        val price = if (cart.getStandardDeliveryDetails() != null)
            cart.getStandardDeliveryDetails()!!.getStandardPandPCost() ?: BigDecimal.ZERO
        else
            BigDecimal.ZERO
        return CartSummary(DeliveryType.STANDARD, price)
    }

    /**
     * True only when offerDate matches a slot date exactly as a string and parses to a moment at
     * or after now.
     */
    fun isOfferActive(offerDate: String?, slots: List<NominatedDaySlot>?): Boolean {
        // Null or empty inputs, or a date not among the slots, return false without parsing.
        if (!offerDate.isNullOrEmpty() && !slots.isNullOrEmpty()) {
            var found = false
            val iterator = slots.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().getDate() == offerDate) {
                    found = true
                    break
                }
            }
            if (found) {
                val now = Date()
                val offerDateObj = n0_2.e1(offerDate)
                // A null parse result returns false.
                return (offerDateObj != null && offerDateObj.after(now)) ||
                    (offerDateObj != null && offerDateObj == now)
            }
        }
        return false
    }
}
