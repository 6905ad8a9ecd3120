/*
 * A shared LiveData observer whose behaviour is picked by the integer passed as lifecycleOwner,
 * with source cast to the matching screen. For LYSIGN it reacts to a failed login by clearing the
 * fragment's signed-in flag and leaving the screen. For MAINACT it shows an attestation error as a
 * snackbar with a tappable link and then consumes the error. Any other value refreshes the
 * start-up activity's readiness flag. A source or value of the wrong type makes the casts throw
 * ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.lifecycle.Observer
import app.content.model.ErrorBffAttestation
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.StyleResources
import uk.co.ralvavio.nbrownapp.helpers.AppFlags
import uk.co.ralvavio.nbrownapp.helpers.ClearFlagObserver
import uk.co.ralvavio.nbrownapp.helpers.LinkSpan
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginResultObject
import uk.co.ralvavio.nbrownapp.StartupManager
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.AttestationRepository
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

class LoyaltyResultObserver(val source: Any, val lifecycleOwner: Int):
    Observer<Any?> {
    override fun onChanged(arg1: Any?) {
        when(lifecycleOwner)
        {
            LYSIGN -> {
                val fragment = source as SignInFragment
                val result = arg1 as LoginResultObject
                // Only a failed login acts here; a successful one is left to the fragment's
                // session-state observer.
                if (!result.isLoggedIn)
                {
                    fragment.viewModel.signedInState.value = false
                    (fragment.activity as? BaseActivity)?.navController?.popBackStack()
                }
            }
            MAINACT -> {
                val activity = source as MainActivity
                val result = arg1 as ErrorBffAttestation?
                if (result != null)
                {
                    val rootView = activity.binding.root
                    // only one attestation snackbar at a time; the callback clears the flag again
                    if (!AppFlags.enabled)
                    {
                        AppFlags.enabled = true
                        // A custom duration of 5000 ms is passed instead of one of the LENGTH_
                        // constants.
                        val safetyNetSnack = Snackbar.make(
                            rootView, "${result.errorMessage} ${result.urlLink}", 5000
                        )
                        safetyNetSnack.setAction("Action", null)
                        val snackView = safetyNetSnack.view
                        val messageLabel = snackView.findViewById<android.view.View>(R.id.snackbar_text) as TextView
                        val builder = SpannableStringBuilder()
                        builder.append(result.errorMessage).setSpan(
                            ForegroundColorSpan(rootView.context.getColor(ColorResourceIds.snack_action)),
                            0,
                            result.errorMessage.length,
                            0
                        )
                        // The link span covers only the URL. With a 10-character message and a
                        // 20-character URL the builder is 31 long, so the span runs from 11 to 31.
                        builder.append(" ").append(result.urlLink).setSpan(
                            LinkSpan(
                                result.urlLink,
                                rootView
                            ), builder.length - result.urlLink.length, builder.length, 0
                        )
                        messageLabel.setText(builder, TextView.BufferType.SPANNABLE)
                        messageLabel.setTextAppearance(StyleResources.NBTextView_12)
                        messageLabel.maxLines = 4
                        // Needed so that taps on the label reach clickable spans in its text.
                        messageLabel.movementMethod = LinkMovementMethod.getInstance()
                        safetyNetSnack.show()
                        safetyNetSnack.addCallback(ClearFlagObserver())
                    }

                    // Reset even when the snackbar was skipped, so each error is consumed once;
                    // the null emission that follows is ignored by the null check above.
                    AttestationRepository.errorBffAttestation.value = null
                }
            }
            else ->  {
                val activity = source as NbStartupActivity

                // True once the start-up config has loaded and the remote config update has run.
                activity.lifecycleMediator.value = StartupManager.isSessionReady()
            }
        }
    }

    companion object{
        /**
         * Selector values for lifecycleOwner; any other value takes the start-up branch.
         */
        const val LYSIGN = 0
        const val MAINACT = 1
    }
}
