package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets

/**
 * A row of the product details sheet; the Java LineBreakComponent extends it too, so it is abstract.
 */
abstract class PdpComponent
