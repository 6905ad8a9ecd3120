package app.constants

import uk.co.ralvavio.nbrownapp.DrawableIds

/**
 * The card schemes the app shows for saved cards. type is the [CardBrand] code the back end
 * sends as cardType; code is the scheme name sent as cardScheme.
 */
enum class CardBrand2(
    val type: String,
    val code: String,
    val description: String,
    val iconRes: Int,
    val contentDescription: String
) {
    VISA(CardBrand.VISA.code, "VISA", CardBrand.VISA.getName(), DrawableIds.ic_payment_visa_light, "Visa card"),
    MASTER(CardBrand.MASTER.code, "MASTERCARD", CardBrand.MASTER.getName(), DrawableIds.ic_payment_mastercard_light, "Mastercard card"),
    MAESTRO(CardBrand.MAESTRO.code, "MAESTRO", CardBrand.MAESTRO.getName(), DrawableIds.ic_payment_maestro_light, "Maestro card")
}
