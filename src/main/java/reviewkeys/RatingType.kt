package reviewkeys

/** Keys of the secondary ratings a review carries. */
enum class RatingType(val key: String) {
    FIT("Fit"),
    QUALITY("Quality"),
    VALUE("Value"),
    STYLE("Style"),
    COMFORT("Comfort"),
    SIZING("Sizing")
}
