package app.delivery

/**
 * The delivery methods of the delivery config; code is the method's type in the config and on
 * the bag, title the text shown when the config gives none.
 */
enum class DeliveryType(val code: String, val title: String) {
    STANDARD_DELIVERY("STANDARD", "Standard delivery"),
    NEXT_DAY_DELIVERY("EXPRESS", "Next day delivery"),
    NOM("NOM", "Nominated day delivery"),
    CLICK_AND_COLLECT("CLICK_AND_COLLECT", "Click and collect");

    val type: String
        get() = code

    val value: String
        get() = code
}
