/*
 * Cell mapping each size unit to its value; units compare by label.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

class SizeGuideUnitSizesCell(val unitSizes: Map<SizeUnit, SizeValue>) : SizeGuideCell()
