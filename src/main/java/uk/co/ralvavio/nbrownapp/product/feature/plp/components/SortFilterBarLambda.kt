/*
 * Wraps a call to ViewUtils.SortFilterBar as a lambda that takes a Composer and an Int.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import runtime.RuntimeFunctions
import ui.ViewUtils

// Re-runs SortFilterBar with the captured arguments when its scope recomposes.
class SortFilterBarLambda(
    private val onSortClick: Function0<Unit>,
    private val onFilterClick: Function0<Unit>,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
    ) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        // The incoming p2 is ignored; changedFlags with its lowest bit set goes through
        // RuntimeFunctions.updateChangedFlags instead, and defaultFlags passes through unchanged.
        ViewUtils.SortFilterBar(onSortClick, onFilterClick, modifier, p1, RuntimeFunctions.updateChangedFlags(changedFlags or 1), defaultFlags);
    }
}
