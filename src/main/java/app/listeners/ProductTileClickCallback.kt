package app.listeners

/** Tap on a product tile: the product's sku, name, price and its position in the list. */
fun interface ProductTileClickCallback {
    fun onProductClick(sku: String, name: String, price: Float, position: Int)
}
