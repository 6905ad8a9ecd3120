/*
 * Result callback for the soft login. On success it starts the credit application screen from the
 * stored context, but only if the fragment still has its checkout activity. On error it shows the
 * fragment's unauthorized error.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.content.Context
import android.content.Intent
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * Opens the credit application after a successful login, shows an error otherwise
 */
class CreditApplicationCallback(val checkoutFragment: PaymentFragment, val context: Context) : ResultCallback {
    override fun onSuccess(data: Any?) {
        checkoutFragment.checkoutActivity?.let { activity ->
            activity.nbNavigator
            // When the fragment is detached, checkoutActivity is null and a successful login opens
            // nothing.
            context.startActivity(Intent(context, CreditApplicationActivity::class.java))
        }
    }

    override fun onError(code: Int, message: String) {
        checkoutFragment.showUnauthorizedError(context)
    }
}
