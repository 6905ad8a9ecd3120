/*
 * A named size guide that groups its category tables in order.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

class SizeGuide(val name: String, val categories: List<SizeGuideTable>)
