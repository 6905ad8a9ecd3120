/*
 * Handles a one-shot Boolean event from the payment fragment by showing the missing email bottom
 * sheet. It shows the sheet only when the content is true and the fragment still has a context.
 * Before showing, it writes a false event back to the view model flag, then hands the inflated
 * layout and a web view launcher to the fragment's bottom sheet helper.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.LayoutInflater
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.databinding.EmailMissingBottomSheetBinding
import ui.message.Event

/**
 * Shows the missing email bottom sheet when the event is delivered
 */
class BottomSheetShower(private val fragment: PaymentFragment) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        // Only delivered content that is true shows the sheet.
        event.getContent()?.takeIf { it }?.let {
            // With a null context nothing is shown and the view model flag keeps its current
            // value.
            fragment.context?.let { context ->
                fragment.paymentViewModel.bottomSheetVisible.value = Event(false)
                val bottomSheetBinding = EmailMissingBottomSheetBinding.inflate(LayoutInflater.from(context))
                val callback = UrlWebViewLauncher(fragment)
                // The context is cast to the Hilt fragment context wrapper, so a context of any
                // other type makes this call throw.
                fragment.bottomSheetHelper.show(
                    bottomSheetBinding,
                    context as ViewComponentManager.FragmentContextWrapper,
                    fragment.cardSheet,
                    callback
                )
            }
        }
    }
}
