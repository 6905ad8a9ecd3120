/*
 * Adapts `PaymentFragment.resetInfoBoxes` into a zero-argument function bound to one receiver.
 * `invoke` casts that receiver, so it must be a `PaymentFragment`.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to PaymentFragment.resetInfoBoxes
class ResetInfoBoxesFunction(receiverFragment: Any?) :
    FunctionReferenceImpl(0, receiverFragment, PaymentFragment::class.java, "resetInfoBoxes", "resetInfoBoxes()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as PaymentFragment).resetInfoBoxes()
    }
}
