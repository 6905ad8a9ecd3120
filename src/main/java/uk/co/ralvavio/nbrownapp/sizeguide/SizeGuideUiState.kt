/*
 * Immutable screen state that wraps the one size guide currently shown.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

class SizeGuideUiState(val sizeGuide: SizeGuide)
