/*
 * One table: an optional title, its unit columns and its rows of cells.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

class SizeGuideTable(
    val name: String?,
    val units: List<SizeUnit>,
    val rows: List<List<SizeGuideCell>>
)
