/*
 * Pairs an item type and a required title with an optional CheckoutItem instruction.
 */
package app.checkout

import java.io.Serializable

data class DeliveryInstruction(val itemType: Int, val deliveryInstruction: CheckoutItem? = null, val title: String) : Serializable
