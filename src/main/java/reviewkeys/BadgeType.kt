package reviewkeys

/** Keys of the badges a review carries. */
enum class BadgeType(val key: String) {
    VERIFIED_PURCHASER("verifiedPurchaser")
}
