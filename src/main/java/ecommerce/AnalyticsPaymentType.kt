package ecommerce

/** payment_type value of the add_payment_info analytics event. */
enum class AnalyticsPaymentType(val value: String) {
    CARD("Card"),
    CREDIT("Credit"),
    GPAY("GPay"),
    SPLIT("Split")
}
