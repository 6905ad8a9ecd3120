/*
 * Handles the one-shot result of a loyalty opt-in call. Success needs no error code, no error
 * message and a non-empty account reference, and then loads loyalty data for that account. Any
 * other outcome marks the user as signed in without loyalty, ends loading and posts a snackbar
 * error.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import app.ui.components.TextOrResource
import logging.Logger2
import app.loyalty.LoyaltyApiEvent
import app.loyalty2.LoyaltyState
import ui.message.Event
import ui.message.SnackbarMessage
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

class OptInResultHandler (private val fragment: LoyaltyFragment) : (Event<LoyaltyApiEvent>) -> Unit {
    override fun invoke(event: Event<LoyaltyApiEvent>) {
        event.getContentIfNotHandled()?.let { response ->
            fragment.apply {
                val accountRef = fragment.viewModel.loginUserHelper.accountLiveData.value?.accountRef
                // A clean response with no account reference still counts as a failure, because
                // there is no account to load.
                if (response.errorCode == null && response.errorMsg == null && !accountRef.isNullOrEmpty()) {
                    Logger2.info("loyalty user opt in success")
                    viewModel.apply {
                        loadLoyaltyData(accountRef)
                    }
                } else {
                    fragment.viewModel.signInStateLiveData.value = LoyaltyState.SIGNED_IN_DOESNT_HAVE_LOYALTY
                    Logger2.error("loyalty user opt in failed")
                    fragment.viewModel.loadingLiveData.value = Event (false)
                    // Missing error fields fall back to the general error's message and code.
                    fragment.viewModel.errorLiveData.value = Event(
                        SnackbarMessage(
                            TextOrResource(
                                response.errorMsg ?: ErrorCode.GENERAL_ERROR.message,
                            ),
                            response.errorCode ?: ErrorCode.GENERAL_ERROR.code,
                        )
                    )

                }
            }
        }
    }
}
