/*
 * Models a checkout cart as Gson-mapped, Serializable data: seventeen constructor properties carry
 * totals, delivery options, entries and addresses under JSON keys identical to their names.
 * isEmpty, toString, hashCode and equals are written by hand, and each walks the same seventeen
 * properties in the same order, so hashCode and equals agree on which fields matter. Reassigning
 * any var property, such as orderValue or shippingAddress, changes hashCode, so a cart already
 * held in a HashSet or as a HashMap key is no longer found under its old hash.
 */
package app.checkout2

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * The private directDispatchContactNumber and channel cannot be read from outside, yet Gson still
 * serializes them and they take part in equality, hashing and toString.
 */
class CheckoutCart(
    @SerializedName("cartId") val cartId: String,
    @SerializedName("orderValue") var orderValue: BigDecimal?,
    @SerializedName("shippingCost") var shippingCost: BigDecimal?,
    @SerializedName("preDiscountOrderValueExcludingShippingCost") var preDiscountOrderValueExcludingShippingCost: BigDecimal?,
    @SerializedName("discountedVsStandardPriceDifference") var discountedVsStandardPriceDifference: BigDecimal?,
    @SerializedName("claimCodeName") var claimCodeName: String?,
    @SerializedName("totalDeliveryCharge") val totalDeliveryCharge: BigDecimal?,
    @SerializedName("directDispatchContactNumber") private var directDispatchContactNumber: String?,
    @SerializedName("cartEntries") val cartEntries: ArrayList<ApiCartEntry>?,
    @SerializedName("shippingAddress") var shippingAddress: ShippingAddress?,
    @SerializedName("standardDeliveryDetails") val standardDeliveryDetails: StandardDeliveryDetails?,
    @SerializedName("expressDeliveryDetails") val expressDeliveryDetails: ExpressDeliveryDetails?,
    @SerializedName("nominatedDeliveryDetails") val nominatedDeliveryDetails: NominatedDeliveryDetails?,
    @SerializedName("hpsDeliveryDetails") val hpsDeliveryDetails: HpsDeliveryDetails?,
    @SerializedName("channel") private val channel: String?,
    @SerializedName("freeGiftAdded") val freeGiftAdded: Boolean?,
    @SerializedName("nominatedDaySlots") val nominatedDaySlots: List<NominatedDaySlot>?
) : Serializable {

    /**
     * True only when every one of the seventeen properties is null; a cart whose cartEntries is an
     * empty but non-null list, or whose freeGiftAdded is false, counts as non-empty.
     */
    val isEmpty: Boolean
        get() = cartId == null
                && orderValue == null
                && shippingCost == null
                && preDiscountOrderValueExcludingShippingCost == null
                && discountedVsStandardPriceDifference == null
                && claimCodeName == null
                && totalDeliveryCharge == null
                && directDispatchContactNumber == null
                && cartEntries == null
                && shippingAddress == null
                && standardDeliveryDetails == null
                && expressDeliveryDetails == null
                && nominatedDeliveryDetails == null
                && hpsDeliveryDetails == null
                && channel == null
                && freeGiftAdded == null
                && nominatedDaySlots == null
    /**
     * Labels the output CheckoutCartObject rather than the class name and prints the private
     * contact number and channel; null properties print as the word null.
     */
    override fun toString(): String {
        return "CheckoutCartObject(cartId=$cartId, orderValue=$orderValue, shippingCost=$shippingCost, " +
                "preDiscountOrderValueExcludingShippingCost=$preDiscountOrderValueExcludingShippingCost, " +
                "discountedVsStandardPriceDifference=$discountedVsStandardPriceDifference, claimCodeName=$claimCodeName, " +
                "totalDeliveryCharge=$totalDeliveryCharge, directDispatchContactNumber=$directDispatchContactNumber, " +
                "cartEntries=$cartEntries, shippingAddress=$shippingAddress, standardDeliveryDetails=$standardDeliveryDetails, " +
                "expressDeliveryDetails=$expressDeliveryDetails, nominatedDeliveryDetails=$nominatedDeliveryDetails, " +
                "hpsDeliveryDetails=$hpsDeliveryDetails, channel=$channel, freeGiftAdded=$freeGiftAdded, " +
                "nominatedDaySlots=$nominatedDaySlots)"
    }

    /**
     * A 31-multiplier fold where each null adds 0 before the next multiply and Int overflow wraps;
     * with only cartId set to hash h, the sixteen null steps leave h * 31^16 truncated to 32 bits.
     */
    override fun hashCode(): Int {
        var result = cartId.hashCode()
        // BigDecimal folds its scale into its hash, so 10.0 and 10.00 are treated as distinct
        // values here as well as in equals.
        result = 31 * result + (orderValue?.hashCode() ?: 0)
        result = 31 * result + (shippingCost?.hashCode() ?: 0)
        result = 31 * result + (preDiscountOrderValueExcludingShippingCost?.hashCode() ?: 0)
        result = 31 * result + (discountedVsStandardPriceDifference?.hashCode() ?: 0)
        result = 31 * result + (claimCodeName?.hashCode() ?: 0)
        result = 31 * result + (totalDeliveryCharge?.hashCode() ?: 0)
        result = 31 * result + (directDispatchContactNumber?.hashCode() ?: 0)
        result = 31 * result + (cartEntries?.hashCode() ?: 0)
        result = 31 * result + (shippingAddress?.hashCode() ?: 0)
        result = 31 * result + (standardDeliveryDetails?.hashCode() ?: 0)
        result = 31 * result + (expressDeliveryDetails?.hashCode() ?: 0)
        result = 31 * result + (nominatedDeliveryDetails?.hashCode() ?: 0)
        result = 31 * result + (hpsDeliveryDetails?.hashCode() ?: 0)
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + (freeGiftAdded?.hashCode() ?: 0)
        result = 31 * result + (nominatedDaySlots?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns on the first differing property; CheckoutCart is final, so the is-check alone keeps
     * equals symmetric. The when has no else branch, so falling through every check means all
     * seventeen properties matched.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is CheckoutCart -> return false
            this.cartId != other.cartId -> return false
            // Kotlin != calls BigDecimal.equals, not compareTo, so amounts differing only in
            // scale, such as 5.5 and 5.50, make two carts unequal.
            this.orderValue != other.orderValue -> return false
            this.shippingCost != other.shippingCost -> return false
            this.preDiscountOrderValueExcludingShippingCost != other.preDiscountOrderValueExcludingShippingCost -> return false
            this.discountedVsStandardPriceDifference != other.discountedVsStandardPriceDifference -> return false
            this.claimCodeName != other.claimCodeName -> return false
            this.totalDeliveryCharge != other.totalDeliveryCharge -> return false
            this.directDispatchContactNumber != other.directDispatchContactNumber -> return false
            // Lists compare element by element in order, so the same entries in a different
            // sequence are unequal, and a null list differs from an empty one.
            this.cartEntries != other.cartEntries -> return false
            this.shippingAddress != other.shippingAddress -> return false
            this.standardDeliveryDetails != other.standardDeliveryDetails -> return false
            this.expressDeliveryDetails != other.expressDeliveryDetails -> return false
            this.nominatedDeliveryDetails != other.nominatedDeliveryDetails -> return false
            this.hpsDeliveryDetails != other.hpsDeliveryDetails -> return false
            this.channel != other.channel -> return false
            this.freeGiftAdded != other.freeGiftAdded -> return false
            this.nominatedDaySlots != other.nominatedDaySlots -> return false
        }

        return true
    }
}
