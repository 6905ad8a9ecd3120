package app.edititem

/** What the bag rows ask of their screen: show the delivery information of a row. */
interface BagOptions {
    fun showLargeItemInfo(currentVisibility: String?, largeItemInBag: Boolean)
}
