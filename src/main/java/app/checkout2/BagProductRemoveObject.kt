/*
 * Holds a required sku7 string and a nullable bosOfferCode as one Serializable value.
 */
package app.checkout2

import java.io.Serializable

data class BagProductRemoveObject(
        val sku7: String,
        val bosOfferCode: Int?) : Serializable
