/*
 * Finishes the hosting payment activity when an unhandled event holds true, skipping the call if
 * it is already finishing; false or null content does nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import android.app.Activity
import ui.message.Event

class ActivityFinishObserver(private val activity: NativeMakeAPaymentActivity) : Function1<Event<Boolean?>, kotlin.Unit> {

    override fun invoke(event: Event<Boolean?>) {
        val shouldFinish: Boolean? = event.getContentIfNotHandled()
        if (shouldFinish != null) {
            val host: Activity = this.activity
            if (!host.isFinishing && shouldFinish) {
                host.finish()
            }
        }
    }
}
