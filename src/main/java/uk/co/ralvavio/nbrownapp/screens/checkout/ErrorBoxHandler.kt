/*
 * Shows an alert info box in the payment fragment for a snackbar message. It stops loading, then
 * resolves the message text against the context.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.text.SpannableStringBuilder
import android.text.SpannedString
import ui.message.Event
import ui.message.SnackbarMessage
import app.ui.components.InfoBoxColor
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment

class ErrorBoxHandler(private val fragment: PaymentFragment) : (Event<SnackbarMessage>) -> Unit {
    override fun invoke(it: Event<SnackbarMessage>) {
        it.getContentIfNotHandled()?.let { snackbarMessage ->
            fragment.context?.let { context ->
                fragment.viewModel.isLoading.postValue(Event(false))
                with((fragment).binding) {
                    // The message is wrapped as SpannedString because showInfoBox takes spanned
                    // text; the title comes from a string resource.
                    BasePaymentCardFragment.showInfoBox(
                        layoutOrderInfoBox,
                        scrollContainer,
                        context.getString(StringResourceIds.error_box_title),
                        SpannedString.valueOf(
                            SpannableStringBuilder(
                                snackbarMessage.textResource.resolve(
                                    context
                                )
                            )
                        ),
                        InfoBoxColor.ALERT
                    )
                }
            }
        }
    }
}
