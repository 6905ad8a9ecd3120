/*
 * Table cell holding one value string that is ready to display.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

class SizeGuideValueCell(val value: String): SizeGuideCell()
