/*
 * Callback that writes each chosen size unit into shared mutable state, so composables reading it
 * see the new unit.
 */
package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.runtime.MutableState
import uk.co.ralvavio.nbrownapp.sizeguide.SizeUnit

internal class UnitValueSetter(val unitDelegate: MutableState<SizeUnit>) : (SizeUnit) -> Unit {
    override fun invoke(unit: SizeUnit) {
        this.unitDelegate.value = unit
    }
}
