/*
 * Carries one order-summary row: an item type with an optional title, price text and BagObject.
 */
package app.checkout

import app.content.model.BagObject
import java.io.Serializable

data class OrderSummaryItem(val itemType: Int, val title: String? = null, val price: String? = null, val bagObject : BagObject? = null) : Serializable
