package delivery

/**
 * The kind of home delivery an order was placed with, as the confirmation and analytics report it.
 */
enum class DeliveryType {
    STANDARD,
    NEXT_DAY,
    NOMINATED
}
