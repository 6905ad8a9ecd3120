/*
 * Holds a checked flag and a visible flag as saved-state live data under prefixed keys, seeded
 * with the given initial values only when the keys are absent.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class CheckedVisibleState(
    val state: SavedStateHandle,
    val statePrefix: String,
    initialIsChecked: Boolean,
    initialIsVisible: Boolean,
) {
    companion object

    val isChecked: MutableLiveData<Boolean> = state.getLiveData("${statePrefix}_isChecked", initialIsChecked)
    val isVisible: MutableLiveData<Boolean> = state.getLiveData("${statePrefix}_isVisible", initialIsVisible)

    fun saveState() {
        state["${statePrefix}_isChecked"] = isChecked.value
        state["${statePrefix}_isVisible"] = isVisible.value
    }

    /**
     * Assigns value directly, so callers must be on the main thread.
     */
    fun setCheckedAndVisible(checked: Boolean, visible: Boolean) {
        isChecked.value = checked
        isVisible.value = visible
    }
}
