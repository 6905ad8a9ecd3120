/*
 * One observer class for several checkout activity streams, with the action code choosing the
 * behaviour. Action 0 shows a snackbar message, action 1 finishes the activity, action 2 copies a
 * flag, and any other action stops refreshing on false. Actions 0 to 2 expect an Event and read it
 * with peekContent, while the last branch expects a raw Boolean.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.lifecycle.Observer
import ui.message.Event
import ui.message.SnackbarMessage

/**
 * Observers of the checkout activity, selected by [action]
 */
class CheckoutObserver(val activity: CheckoutActivity, val action: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (action) {
            0 -> {
                // A null or non-Event value makes this cast throw, while a null content skips the
                // branch.
                val event = value as Event<*>
                (event.peekContent() as SnackbarMessage?)?.let {
                    if (it.resetLoading) {
                        activity.viewModel.loading.postValue(false)
                    }
                    // Refreshing is cleared for every message, but loading is cleared only when
                    // the message sets resetLoading.
                    activity.viewModel.refreshing.postValue(Event(false))
                    activity.showSnackbarFromResult(it)
                }
            }
            1 -> {
                val event = value as Event<*>
                (event.peekContent() as Boolean?)?.let {
                    // An activity that is already finishing is not finished again, and false
                    // content is ignored.
                    if (!activity.isFinishing && it) {
                        activity.finish()
                    }
                }
            }
            2 -> {
                val event = value as Event<*>
                (event.peekContent() as Boolean?)?.let {
                    activity.pendingFlag = it
                }
            }
            else -> {
                // A null value makes this cast throw; true leaves refreshing unchanged.
                if (!(value as Boolean)) {
                    activity.viewModel.refreshing.postValue(Event(false))
                }
            }
        }
    }
}
