/*
 * Draws AddressSearchResults inside a box, calling the Compose composer's methods by hand. It
 * skips when nothing changed; otherwise it builds a modifier from AppColors.color2 and a measure
 * policy, and creates a node from nodeFactory only while N is set. It then writes the policy and
 * local map and draws the results with an empty list in NETWORK mode. The composer calls from f0
 * through e_2.B form one ordered sequence.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import addresssearch.AddressSearchComponents
import androidx.compose.foundation.layout.h0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.e5_2
import androidx.compose.runtime.n6_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.q0_2
import compose.ComposeFunctions
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

object AddressSearchContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0xb) == 2 && (composer as c1_2).D()) {
            // The && means D() is only asked when the mask gives 2. For example, changed = 2 masks
            // to 2, so Y runs whenever D() returns true, while changed = 3 masks to 3 and the box
            // is always drawn.
            composer.Y()
        } else {
            val boxModifier = androidx.compose.foundation.s_2.d(
                Modifier,
                AppColors.color2,
                androidx.compose.ui.graphics.i1_2.a
            )
            val composerImpl = composer as c1_2
            composerImpl.f0(733328855)
            val measurePolicy = h0_2.c(androidx.compose.ui.a_2.b, false, composerImpl)
            composerImpl.f0(-1323940314)
            val localMap = composerImpl.p()
            val nodeFactory = androidx.compose.ui.node.q_2.b
            // The modifier reaches the box only through skippableUpdate, which is handed to e_2.z
            // below.
            val skippableUpdate = q0_2.l(boxModifier)
            // If b is not an e_2, invalidApplier is called and a NullPointerException is thrown.
            // The node steps below therefore run only when b is an e_2.
            if (composerImpl.b !is androidx.compose.runtime.e_2) {
                ComposeFunctions.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.i0()
            // A node is created from nodeFactory only on the N branch; otherwise t0 is called
            // instead.
            if (composerImpl.N) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.t0()
            }
            // measurePolicy is written first and localMap second, each paired with its own q_2
            // value.
            n6_2.a(composerImpl, measurePolicy, androidx.compose.ui.node.q_2.e)
            n6_2.a(composerImpl, localMap, androidx.compose.ui.node.q_2.d)
            android.support.v4.media.e_2.z(0, skippableUpdate, e5_2.a(composerImpl), composerImpl, 2058660585)
            // The result list is always empty and the mode is always NETWORK here.
            // DeliveryRepository and AddressDismissAction are the callbacks, false is the fifth
            // argument, and the modifier is built from Modifier and 16f.
            AddressSearchComponents.AddressSearchResults(
                emptyList(),
                AddressLookupMode.NETWORK,
                DeliveryRepository,
                AddressDismissAction,
                false,
                androidx.compose.foundation.layout.b_2.p(Modifier, 16f),
                composerImpl,
                224694,
                0
            )
            // This runs last. Any extra content for this box has to sit between the results call
            // and this line, keeping the order of the earlier calls.
            android.support.v4.media.e_2.B(composerImpl, false, true, false, false)
        }
    }
}
