package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.content.res.Resources
import androidx.compose.material.SnackbarDuration
import navigation.CreditNavigationFunction
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.ErrorCodeMessage
import uk.co.ralvavio.nbrownapp.credit.feature.NetworkErrorMessage
import uk.co.ralvavio.nbrownapp.credit.feature.NonInstantiable

class SnackbarMessageCollector(
	private val showSnackbar: CreditNavigationFunction,
	private val resources: Resources
) {

	/**
	 * Event types other than the two handled here are ignored without showing anything.
	 */
	suspend fun collect(event: NonInstantiable) {
		if (event is NetworkErrorMessage) {
			// Network errors stay until the user taps dismiss.
			showSnackbar.showSnackbar(
				message = resources.getString(CreditStrings.network_connection_message),
				actionLabel = resources.getString(CreditStrings.dismiss),
				duration = SnackbarDuration.Indefinite
			)
		} else if (event is ErrorCodeMessage) {
			// event.code is a string resource ID. The message shows for the long duration with no
			// action button.
			showSnackbar.showSnackbar(
				message = resources.getString(event.code),
				actionLabel = null,
				duration = SnackbarDuration.Long
			)
		}
	}
}
