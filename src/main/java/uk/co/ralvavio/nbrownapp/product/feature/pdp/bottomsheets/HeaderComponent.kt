/*
 * A product details sheet row that carries header text.
 */
package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets

class HeaderComponent(val header: String) : PdpComponent()
