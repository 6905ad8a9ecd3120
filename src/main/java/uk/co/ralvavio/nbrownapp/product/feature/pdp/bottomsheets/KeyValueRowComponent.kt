/*
 * A product details sheet row pairing a name with a value.
 */
package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets

class KeyValueRowComponent(val rowName: String, val rowValue: String) : PdpComponent()
