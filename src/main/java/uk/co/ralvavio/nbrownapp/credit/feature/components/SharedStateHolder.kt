package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.runtime.mutableStateListOf

class SharedStateHolder {
    val state = mutableStateListOf<Pair<String, IndexedItemContent<*>>>()
    /**
     * Aliases state, so both fields always hold the same instance.
     */
    val sharedState = state
}
