/*
 * A deep link that carries a single SKU as a TextValue.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks

import uk.co.ralvavio.nbrownapp.utils.TextValue

class SkuDeepLink(val sku: TextValue) : DeepLink()
