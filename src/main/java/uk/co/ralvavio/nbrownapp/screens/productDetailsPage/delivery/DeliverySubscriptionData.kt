/*
 * Pairs a product's details with three optional freePandp string fields that default to null, and
 * can be written with Java serialization.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import app.content.model.ProductDetailsObject
import java.io.Serializable

data class DeliverySubscriptionData(
    val productDetailsObject: ProductDetailsObject,
    val freePandp: String? = null,
    val freePandpEnd: String? = null,
    val freePandpDaysToExpiry: String? = null,
) : Serializable
