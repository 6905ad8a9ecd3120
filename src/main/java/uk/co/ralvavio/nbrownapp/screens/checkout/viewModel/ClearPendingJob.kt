/*
 * Waits the given milliseconds, then clears the view model's last digital auth request.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import kotlinx.coroutines.delay

class ClearPendingJob(
	private val time: Long,
	private val viewModel: PaymentBaseViewModel
)
{
	suspend fun run()
	{
		delay(time)

		viewModel.lastDigitalAuthRequest = null
	}
}
