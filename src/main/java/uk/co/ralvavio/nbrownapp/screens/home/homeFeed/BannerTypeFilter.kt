package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import app.productlist.Product2

// matches the placeholder tiles (type 8)
object BannerTypeFilter : (Product2) -> Boolean {
    /**
     * This must match the type PlaceholderLoader gives its tiles, or placeholders stay beside real
     * results.
     */
    override fun invoke(it: Product2) = it.type == 8
}
