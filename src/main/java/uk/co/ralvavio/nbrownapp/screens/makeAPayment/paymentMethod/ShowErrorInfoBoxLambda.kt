/*
 * Shows an error message event in the screen's alert info box after clearing the loading state. It
 * then logs the shown text as a payment error analytics event.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.ui.components.InfoBoxColor
import ui.message.Event
import ui.message.SnackbarMessage
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentErrorMessageEvent
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment

class ShowErrorInfoBoxLambda(
    private val fragment: PaymentMethodFragment
) : Function1<Event<SnackbarMessage>, Unit> {

    override fun invoke(resourceId: Event<SnackbarMessage>) {
        // Nothing is shown or logged when the fragment has no context.
        resourceId.getContentIfNotHandled()?.let { resourceId ->
            fragment.context?.let { context ->
                fragment.paymentViewModel.isLoading.postValue(Event(false))
                // The message's text or resource is resolved against the context and frozen as a
                // SpannedString. The same text then fills the box and, through toString, the
                // analytics event.
                val errorBody = SpannedString.valueOf(
                    SpannableStringBuilder(
                        resourceId.textResource.resolve(
                            context
                        )
                    )
                )
                // The box gets the scroll container, the fixed error title and the alert colour.
                BasePaymentCardFragment.showInfoBox(
                    fragment.binding.infoBox,
                    fragment.binding.scrollContainer,
                    context.getString(R.string.error_box_title),
                    errorBody,
                    InfoBoxColor.ALERT
                )
                fragment.analyticsTracker.trackEvent(
                    PaymentErrorMessageEvent(
                        messageShown = errorBody.toString()
                    )
                )
            }
        }
    }
}
