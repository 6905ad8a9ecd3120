package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import ui.message.Event

class ErrorFlagObserver : Function1<Event<Boolean?>, kotlin.Unit> {
    private val activity: NativeMakeAPaymentActivity

    constructor(activity: NativeMakeAPaymentActivity) {
        this.activity = activity
    }

    override fun invoke(event: Event<Boolean?>) {
        val restored: Boolean? = event.getContentIfNotHandled()
        // A null content keeps isError at its previous value instead of clearing it.
        if (restored != null) {
            activity.isError = restored
        }
    }
}
