/*
 * Opens the login screen from the given activity when invoked; if the activity or the credit
 * compat reference is null, it does nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.app.Activity
import basket.CreditCompat
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity

internal class OpenLoginAction(
    private val activity: Activity?,
    private val creditCompat: CreditCompat?,
) : () -> Unit {
    override operator fun invoke() = when {
        activity == null || creditCompat == null -> Unit
        else -> activity.startActivity(LoginActivity.createIntent(activity, 1001))
    }
}
