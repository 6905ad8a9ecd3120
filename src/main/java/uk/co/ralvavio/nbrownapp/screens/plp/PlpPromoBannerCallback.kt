package uk.co.ralvavio.nbrownapp.screens.plp

/**
 * Ties the product list's promo banner rows to their screen, whose sheet shows the offer terms.
 */
class PlpPromoBannerCallback(val fragment: ProductListPageFragment) : ProductListListener

/** Marks what handles a product list's promo banner rows. */
interface ProductListListener
