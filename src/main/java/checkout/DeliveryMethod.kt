package checkout

/**
 * The delivery methods as analytics names them.
 */
enum class DeliveryMethod(val label: String) {
    CLICK_AND_COLLECT("Click and collect"),
    STANDARD_DELIVERY("Standard delivery"),
    NEXT_DAY_DELIVERY("Next day delivery")
}
