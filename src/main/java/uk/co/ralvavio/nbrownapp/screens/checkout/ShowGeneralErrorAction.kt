/*
 * Shows the fragment's general error using the GENERAL_ERROR code.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

class ShowGeneralErrorAction(private val fragment: PaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.showGeneralError(ErrorCode.GENERAL_ERROR.code)
    }
}
