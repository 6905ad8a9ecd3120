/*
 * Table cell that carries a name string rather than measured values.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

class SizeGuideNameCell(val name: String): SizeGuideCell()
