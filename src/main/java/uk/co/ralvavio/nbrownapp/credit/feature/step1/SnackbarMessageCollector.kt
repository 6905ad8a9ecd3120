/*
 * Turns credit snackbar events into calls to the injected showSnackbar function, with text from
 * resources. A network error shows an indefinite snackbar with a dismiss action, and an
 * ErrorCodeMessage shows its message for the long duration with no action.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.content.res.Resources
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.ErrorCodeMessage
import uk.co.ralvavio.nbrownapp.credit.feature.NetworkErrorMessage
import uk.co.ralvavio.nbrownapp.credit.feature.NonInstantiable

class SnackbarMessageCollector(
	private val showSnackbar: suspend (String, String?, SnackbarDuration) -> SnackbarResult,
	private val resources: Resources
) {

	suspend fun collect(event: NonInstantiable) {
		// Any event that is neither type shows no snackbar.
		if (event is NetworkErrorMessage) {
			showSnackbar(
				resources.getString(CreditStrings.network_connection_message),
				resources.getString(CreditStrings.dismiss),
				SnackbarDuration.Indefinite
			)
		} else if (event is ErrorCodeMessage) {
			// event.code is used directly as a string resource id.
			showSnackbar(
				resources.getString(event.code),
				null,
				SnackbarDuration.Long
			)
		}
	}
}
