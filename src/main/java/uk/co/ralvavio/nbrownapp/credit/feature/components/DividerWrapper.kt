package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.internal.b_2

/**
 * Holds no state, so every call makes the same call with no arguments.
 */
class DividerWrapper : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        b_2.N()
    }
}
