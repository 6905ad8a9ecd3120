/*
 * Handles the confirmation event: hides the parent spinner, builds the masked card text, then
 * navigates to the confirmation route carrying that text and the saved card drawable id, if the
 * activity is present.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import ui.message.Event
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation.MakeAPaymentConfirmationArgs

class NavigateToConfirmationLambda(
    private val fragment: PaymentMethodFragment
) : Function1<Event<Boolean>, Unit> {

    override fun invoke(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            fragment.parentViewModel.showSpinner(false)

            // Keeps the text before the first " " plus card_expiry_text match, or the whole text
            // when there is none; "•••• 1234" set by the review step passes unchanged. A null
            // saved value gives an empty string.
            val maskedCardNumber = fragment.paymentViewModel.cardPayment.savedCardDetails.value
                ?.split(" ${fragment.getString(R.string.card_expiry_text)}")?.get(0) ?: ""

            // The masked card and its drawable go to the confirmation screen as its route args.
            fragment.nativeMakeAPaymentActivity?.let { context ->
                context.nbNavigator.navigatePopIf(
                    NavDestination.MAKE_A_PAYMENT_CONFIRMATION.toRoute(
                        MakeAPaymentConfirmationArgs(
                            cardNumberMask = maskedCardNumber,
                            cardDrawableId = fragment.paymentViewModel.cardPayment.savedCardDrawableId.value
                        )
                    ),
                    false
                )
            }
        }
    }
}
