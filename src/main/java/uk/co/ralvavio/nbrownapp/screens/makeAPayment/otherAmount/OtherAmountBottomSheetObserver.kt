/*
 * On an unhandled email-error event, hides the loader and shows the email-missing bottom sheet,
 * whose button opens the contact-details web view through OpenWebViewAction. A fragment without a
 * context shows nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount

import android.view.LayoutInflater
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.databinding.EmailMissingBottomSheetBinding
import ui.message.Event

class OtherAmountBottomSheetObserver(
        private val fragment: OtherAmountFragment
) : (Event<Boolean?>) -> Unit {
    override fun invoke(event: Event<Boolean?>) {
        event.getContentIfNotHandled()?.run {
            val context = fragment.context
            if (context != null) {
                // postValue hands the update to the main thread, so the loader clears on a later
                // main-thread pass rather than immediately.
                fragment.paymentViewModel.isLoading.postValue(Event(false))
                val bottomSheet = EmailMissingBottomSheetBinding.inflate(LayoutInflater.from(context))
                val onButtonClicked = OpenWebViewAction(fragment)
                // The cast expects Hilt's fragment context wrapper.
                fragment.sheetHelper.bind(bottomSheet, context as ViewComponentManager.FragmentContextWrapper, fragment.alertBottomSheetHelper, onButtonClicked)
            }

        }
    }
}
