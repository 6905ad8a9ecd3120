package uk.co.ralvavio.nbrownapp.screens.base

import cardinal.Cardinal
import ui.message.Event
import kotlin.Pair
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel

/**
 * Resumes a Cardinal payment authentication for a (transactionId, jwt) pair through the SDK's
 * continue call; the SDK reports the outcome to CardinalAuthHandler.
 */
class CardinalContinueHandler(
    private val fragment: BasePaymentCardFragment,
    private val viewModel: PaymentBaseViewModel
) : (Event<*>) -> Unit {

    override fun invoke(event: Event<*>) {
        // An event is consumed only once. A replayed event, an already handled one or a null
        // payload does nothing.
        @Suppress("UNCHECKED_CAST")
        val pair = event.getContentIfNotHandled() as Pair<String?, String?>? ?: return
        // If the fragment is detached, the event has already been consumed and is dropped.
        fragment.context ?: return

        // This is set before any validation, so it stays set even when continue is rejected below.
        viewModel.skipResumeIfPaymentInProgress = true

        val (transactionId, jwt) = pair
        // The SDK rejects a continue before init (10601), an empty transaction id (10603) or JWT
        // (10604), a missing activity (10609) and an unreadable payload (10606) through the
        // receiver, as it does a finished challenge.
        Cardinal.getInstance().cca_continue(transactionId, jwt, fragment.activity, CardinalAuthHandler(viewModel))
    }
}
