/*
 * Sealed root of the product models; sku and name are constructor parameters only, not stored.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import uk.co.ralvavio.nbrownapp.utils.Sku7

sealed class BaseProduct(sku: Sku7, name: String)
