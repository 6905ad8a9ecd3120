package app.checkout

/**
 * The rows of the delivery-instructions sheet.
 */
enum class CheckoutItem {
    DELIVERY_OVERVIEW,
    LEAVE_WITH_NEIGHBOUR,
    OTHER_INSTR
}
