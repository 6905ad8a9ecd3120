package uk.co.ralvavio.nbrownapp.screens.checkout

import android.content.Context

/**
 * Soft login before opening the credit application
 */
class LoginCoroutine(private val fragment: PaymentFragment, private val context: Context) {
    fun login() {
        // On success the credit application opens; on failure the unauthorized error shows.
        fragment.loginUserHelper.softLogin(context, true, CreditApplicationCallback(fragment, context))
    }
}
