/*
 * When the observed loading flag turns false, posts a fresh false pending event on the activity's
 * view model; true does nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import ui.message.Event

class BooleanResetObserver : Function1<Boolean, kotlin.Unit> {
    private val activity: NativeMakeAPaymentActivity

    constructor(activity: NativeMakeAPaymentActivity) {
        this.activity = activity
    }

    override fun invoke(isLoading: Boolean) {
        if (!isLoading) {
            activity.viewModel.pendingEvent.setValue(Event(false))
        }
    }
}
