/*
 * Callback that reports the general error code through the fragment's error snackbar event.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

class GeneralErrorHandler(
    private val fragment: MakeAPaymentFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.postErrorState(ErrorCode.GENERAL_ERROR.code)
    }
}
