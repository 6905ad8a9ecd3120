/*
 * Callable that opens LoginActivity from the held activity, passing 1001 to
 * LoginActivity.createIntent.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import android.app.Activity
import basket.CreditCompat
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity

class StartLoginAction(
    private val activity: Activity?,
    private val creditCompat: CreditCompat?
) : () -> Unit {
    override fun invoke() {
        // When either activity or creditCompat is null, the call does nothing.
        if (activity != null && creditCompat != null) {
            val loginIntent = LoginActivity.createIntent(activity, 1001)
            activity.startActivity(loginIntent)
        }
    }

}
