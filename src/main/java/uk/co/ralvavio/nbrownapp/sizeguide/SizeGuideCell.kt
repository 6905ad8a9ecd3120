/*
 * Closed set of cell kinds that a size guide table row can hold.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

sealed class SizeGuideCell
