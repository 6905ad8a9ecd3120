/*
 * Click handler for the loyalty sign-in screen's buttons: it logs a button-click analytics event
 * labelled by clickSource, then calls the fragment's performSignIn. Both branches make that same
 * call, so only the tracked label differs.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp

import analytics.AnalyticsProvider
import android.view.View

// clickSource 0 is the sign-in button, any other value the create-account button
class LoyaltyClickListener(val fragment: SignInFragment, val clickSource: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(clickSource)
        {
            0 ->   {
                AnalyticsProvider.getInstance().trackButtonClick("Sign in")
                fragment.performSignIn()
            }
            else ->  {
                AnalyticsProvider.getInstance().trackButtonClick("Create an account")
                fragment.performSignIn()
            }
        }

    }
}
