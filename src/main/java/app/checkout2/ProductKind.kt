package app.checkout2

/**
 * Kinds of bag entry the back end marks in an entry's productType.
 */
enum class ProductKind(val value: String) {
    UNLIMITED_DELIVERY("UNLIMITED_DELIVERY"),
    FREE_GIFT("FREE_GIFT")
}
