package uk.co.ralvavio.nbrownapp.helpers

import android.content.Context
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.StringResourceIds

/**
 * Formats prices, savings and delivery charges for display.
 */
class PriceTextFormatter(context: Context) {

    // --- Initialization ---

    // Cache all necessary strings upon creation for all conversions to use a consistent set.
    val currencySymbol = context.getString(StringResourceIds.currency_symbol)
    val priceFormat = context.getString(StringResourceIds.price_with_currency)
    val priceNoPenceFormat = context.getString(StringResourceIds.price_with_currency_no_pence)
    val priceMinusFormat = context.getString(StringResourceIds.price_with_currency_minus)
    val priceMinusNoPenceFormat = context.getString(StringResourceIds.price_with_currency_minus_no_pence)
    val wasPriceFormat = context.getString(StringResourceIds.plp_was_price_format)

    val deliveryTimeFormat = context.getString(StringResourceIds.delivery_time_format)

    private val _deliveryChargeFormat = context.getString(StringResourceIds.legacy_delivery_charge_format)
    val deliveryChargeFormat = context.getString(StringResourceIds.delivery_charge_format)

    val deliveryPdpFormat = context.getString(StringResourceIds.delivery_pdp_price_format)

    val saveFormat = context.getString(StringResourceIds.plp_save_price_format)

    /**
     * Formats a Float price into a currency string.
     * It omits pence if the value is a whole number.
     *
     * @param price The price to format, as a Float.
     * @return The formatted currency string.
     */
    fun formatFloatPrice(price: Float): String {
        // Going through toString keeps the Float's short decimal text, so 19.99f becomes 19.99 and
        // not the long binary expansion that BigDecimal(Float) would keep.
        return formatPrice(BigDecimal(price.toString()), currencySymbol)
    }

    /**
     * Formats a "was price" string for display. Returns null if the current price
     * is known and not lower than the was price.
     *
     * @param wasPrice The previous price of the item.
     * @param currentPrice The current price of the item, or null if not known.
     * @return A formatted "was price" string or null.
     */
    fun formatWasPrice(wasPrice: Float, currentPrice: Float?): String? {
        // Hide the "was price" when the current price is not below it.
        if (currentPrice != null && currentPrice >= wasPrice) {
            return null
        }
        return String.format(wasPriceFormat, currencySymbol, wasPrice)
    }

    /**
     * Formats the delivery charge.
     */
    fun formatDeliveryCharge(charge: Float): String = String.format(deliveryChargeFormat, currencySymbol, charge)

    fun formatSaving(saving: Float): String? {
        // Zero or negative savings give null. For example, a was price of 30 and a price of 25
        // gives a saving of 5.
        return if (saving <= 0f) null else String.format(saveFormat, currencySymbol, saving)
    }

    /**
     * Formats a BigDecimal price into a currency string.
     * This is the core formatting logic.
     *
     * @param price The price to format, as a BigDecimal.
     * @param symbol The currency symbol to use.
     * @return The formatted currency string.
     */
    fun formatPrice(price: BigDecimal, symbol: String): String {
        // compareTo ignores scale, so 20.00 gives a remainder of 0.00 and counts as whole. equals
        // would treat it as not whole.
        val isWholeNumber = price.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0

        return if (isWholeNumber) {
            // Negative amounts are passed as abs() to the minus formats, so the sign comes from
            // the template and is never printed twice.
            if (price < BigDecimal.ZERO) {
                priceMinusNoPenceFormat.format(symbol, price.abs())
            } else {
                priceNoPenceFormat.format(symbol, price)
            }
        } else {
            if (price < BigDecimal.ZERO) {
                priceMinusFormat.format(symbol, price.abs())
            } else {
                priceFormat.format(symbol, price)
            }
        }
    }
}
