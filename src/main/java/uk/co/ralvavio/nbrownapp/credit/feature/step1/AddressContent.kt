/*
 * Wraps one Address so that a caller can render it by invoking the instance as a composable, with
 * no state of its own.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Shows the captured address through AddressDisplay.
 */
internal class AddressContent(
    private val address: Address,
) {
    @Composable
    operator fun invoke() {
        AddressDisplay(
            address = address,
        )
    }
}
