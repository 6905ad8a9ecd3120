/*
 * Draws the address search error by calling the composer by hand. When nothing changed it may
 * skip; otherwise it picks a message by lookup mode and draws it. It then calls b_2.e with a
 * modifier built from 8f, and draws the enter-address-manually text with a modifier that carries
 * the click callback.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.text.d3_2
import androidx.compose.material.ec_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.t0_2
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode
import uk.co.ralvavio.nbrownapp.ui.components.StringIds
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

class SearchErrorContent(
    private val searchError: AddressLookupMode,
    private val onEnterAddressManuallyClick: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0xb) == 2 && (composer as c1_2).D()) {
            composer.Y()
        } else {
            val errorMessage: String
            // Only NETWORK picks the network error string. Every other mode falls through to the
            // service error string, including any mode added later.
            if (searchError == AddressLookupMode.NETWORK) {
                val composerImpl = composer as c1_2
                // Each branch wraps its lookup between f0, using a key that differs from the other
                // branch's, and v(false). Keep that pair together when editing a branch.
                composerImpl.f0(-545671225)
                errorMessage = d3_2.c3(StringIds.address_search_network_error, composerImpl)
                composerImpl.v(false)
            } else {
                val composerImpl = composer as c1_2
                composerImpl.f0(-545671113)
                errorMessage = d3_2.c3(StringIds.address_search_service_error, composerImpl)
                composerImpl.v(false)
            }
            ec_2.b(
                errorMessage, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
            androidx.compose.foundation.layout.b_2.e(p3_2.f(Modifier, 8f), composer, 6)
            // This lookup runs on both paths, so it has no f0/v pair of its own.
            val manualEntryText = d3_2.c3(StringIds.enter_address_manually, composer)
            // This is the only place onEnterAddressManuallyClick is used; it reaches the text
            // through the s_2.j modifier. The text is drawn with AppColors.color9, t0_2.t0 and
            // y_2.d.
            ec_2.b(
                manualEntryText,
                androidx.compose.foundation.s_2.j(Modifier, null, onEnterAddressManuallyClick, 7),
                AppColors.color9,
                0L,
                null,
                t0_2.t0,
                null,
                0L,
                androidx.compose.ui.text.style.y_2.d,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                100859904,
                0,
                130776
            )
        }
    }
}
