/*
 * Serializable stored-card record exposing token, display text, brand and label styling, while the
 * number fragments and the default and expired flags stay private.
 */
package payment

import java.io.Serializable

import app.constants.CardBrand2

data class SavedPaymentCard(
    private val bin: String,
    private val panSuffix: String,
    val token: String,
    val cardDetails: String,
    val nameOnCard: String,
    val paymentCardType: CardBrand2?,
    private val isDefault: Boolean,
    private val isExpired: Boolean,
    val labelText:String?,
    val labelBgColor:Int,
    val labelTextColor:Int
):Serializable
