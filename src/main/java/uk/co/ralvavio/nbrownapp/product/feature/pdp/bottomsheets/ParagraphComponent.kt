/*
 * A product details sheet row carrying a block of text.
 */
package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets

class ParagraphComponent(val paragraphText: String) : PdpComponent()
