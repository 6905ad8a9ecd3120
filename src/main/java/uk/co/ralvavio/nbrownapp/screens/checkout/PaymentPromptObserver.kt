/*
 * Turns a payment-prompt event into a call on the card payment view model. A true flag with a card
 * response shows the prompt, and anything else updates it.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlin.Pair
import ui.message.Event
import app.card.PaymentCardResponse

class PaymentPromptObserver( private val fragment: PaymentFragment ) : (Event<Pair<Boolean, PaymentCardResponse?>>) -> Unit
{
  override operator fun invoke( event: Event<Pair<Boolean, PaymentCardResponse?>> )
  {
    event.contentIfNotHandled?.let { paymentPair ->
      fragment.context?.let {

        val paymentCardResponse = paymentPair.second
        if( paymentPair.first && paymentCardResponse != null )
        {
          fragment.viewModel.cardPayment.showPrompt( it as FragmentContextWrapper, paymentCardResponse )
        }
        else
        {
          // For example, a true flag with a null response passes false as the last argument, while
          // a false flag passes true.
          fragment.viewModel.cardPayment.updatePrompt( it as FragmentContextWrapper, false,
            !paymentPair.first )
        }

      }
    }
  }
}
