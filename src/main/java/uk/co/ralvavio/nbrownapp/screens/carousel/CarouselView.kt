package uk.co.ralvavio.nbrownapp.screens.carousel

import app.productlist.Product2

interface CarouselView {
    /**
     * Both click handlers are two-argument functions: the product tapped and its position.
     */
    fun showProducts(title: String?, subtitle: String?, products: List<Product2>)
    var onProductClicked: (Product2?, Int) -> Unit
    var onWishlistClicked: (Product2?, Int) -> Boolean
}
