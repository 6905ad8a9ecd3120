/*
 * Handles a show-sheet event: clears the loading state, then binds an email-missing bottom sheet
 * whose action opens the contact-details web view through OpenWebViewLambda.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import android.view.LayoutInflater
import app.databinding.EmailMissingBottomSheetBinding
import ui.message.Event

class ShowBottomSheetLambda(
    private val fragment: PaymentMethodFragment
) : Function1<Event<Boolean>, Unit> {

    override fun invoke(showBottomSheet: Event<Boolean>) {
        // Nothing is inflated or bound when the fragment has no context.
        showBottomSheet.getContentIfNotHandled()?.let { show ->
            fragment.context?.let { context ->
                fragment.paymentViewModel.isLoading.postValue(Event(false))
                val binding = EmailMissingBottomSheetBinding.inflate(LayoutInflater.from(context))
                fragment.sheetHelper.bind(binding, context, fragment.bottomSheet, OpenWebViewLambda(fragment))
            }
        }
    }
}
