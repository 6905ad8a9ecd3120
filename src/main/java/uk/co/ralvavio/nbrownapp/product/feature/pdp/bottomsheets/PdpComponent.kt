package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets

/**
 * Sealed, so every component kind lives in this package and module.
 */
sealed class PdpComponent
