/*
 * Pairs a nullable promotion response with a display flag, claim code name and action.
 */
package app.delivery.promotion

data class PromotionDescriptionResponseEvent(
    val response: PromotionDescriptionResponse?,
    val showPromoDescription: Boolean?,
    val claimCodeName: String,
    val promoCodeAction: String
)
