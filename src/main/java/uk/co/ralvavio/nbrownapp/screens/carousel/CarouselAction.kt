/*
 * Bundles a carousel action's label, icon, forced visibility and click callback, with do-nothing
 * defaults.
 */
package uk.co.ralvavio.nbrownapp.screens.carousel

import uk.co.ralvavio.nbrownapp.DrawableIds

data class CarouselAction(val title: String? = "", val forceEnable: Boolean = false, val icon: Int = DrawableIds.ic_black_chevron, val onClick: () -> Unit = NoOpAction)
