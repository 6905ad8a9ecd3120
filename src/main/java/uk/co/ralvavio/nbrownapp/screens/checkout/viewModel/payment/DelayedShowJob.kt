/*
 * After a 250 ms delay, posts a one-time show event to the card state.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment

import ui.message.Event
import kotlinx.coroutines.delay

class DelayedShowJob(private val cardState: PaymentCardState)
{
	suspend fun run()
	{
		delay(250L)
		cardState.delayedShowEvent.postValue(Event(true))
	}
}
