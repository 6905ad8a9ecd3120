/*
 * Turns an optional message state into a snackbar. A network error shows a fixed connection
 * message with a dismiss action until the user dismisses it. An error code shows its own string
 * for a long duration. Any other state, including null, shows nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import android.content.res.Resources
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.ErrorCodeMessage
import uk.co.ralvavio.nbrownapp.credit.feature.NetworkErrorMessage
import uk.co.ralvavio.nbrownapp.credit.feature.NonInstantiable

internal suspend fun showStateSnackbarCoroutine(
  state: NonInstantiable?,
  showSnackbar: suspend (String, String?, SnackbarDuration) -> SnackbarResult,
  resources: Resources,
) {
  if (state is NetworkErrorMessage) {
    val message: String = resources.getString(CreditStrings.network_connection_message)
    val actionLabel: String = resources.getString(CreditStrings.dismiss)
    showSnackbar(message, actionLabel, SnackbarDuration.Indefinite)
  } else {
    if (state is ErrorCodeMessage) {
      // The code is used as a string resource id, so it must name an existing resource or
      // getString throws.
      val message: String = resources.getString(state.code)
      showSnackbar(message, null, SnackbarDuration.Long)
    }
  }
}
