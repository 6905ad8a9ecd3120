package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Shows the captured address through AddressDisplay. Neither invoke parameter is read.
 */
private class AddressContent(
    private val address: Address,
) : (Composer, Int) -> Unit {
    @Composable
    @Suppress("ComposableFunInvocation", "WeirdInvocation", "ComposableNaming")
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        AddressDisplay(
            address = address,
        )
    }
}
