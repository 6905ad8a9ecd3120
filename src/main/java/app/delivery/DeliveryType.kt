package app.delivery

/**
 * The delivery methods of the delivery config; code is the method's type there, title the text
 * shown when the config gives none.
 */
enum class DeliveryType(val code: String, val title: String) {
    STANDARD_DELIVERY("standard", "Standard delivery"),
    NEXT_DAY_DELIVERY("nextDay", "Next day delivery"),
    NOM("nominated", "Nominated day delivery"),
    CLICK_AND_COLLECT("clickAndCollect", "Click and collect");

    val type: String
        get() = code

    val value: String
        get() = code
}
