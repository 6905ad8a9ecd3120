/*
 * Pairs an image resource id with the text shown beside it.
 */
package app.delivery

data class DeliveryBenefitItem(val icon: Int, val text: String)
