/*
 * Handles a tap on the clickable body text. It acts only when both the activity and the credit
 * compatibility object are present. It then looks up a contact action at the tapped character
 * offset and, if one is found, runs it with a web view navigator.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined

import android.app.Activity
import basket.CreditCompat
import androidx.compose.ui.text.AnnotatedString
import ui.ViewUtils

class BodyLinkClickHandler(private val activity: Activity?, private val creditCompat: CreditCompat?, private val body3: AnnotatedString) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        if (activity != null && creditCompat != null) {
            ViewUtils.findContactAction(body3, offset)?.also {
                it.performAction(activity, NavigateToWebViewReference(creditCompat))
            }
        }
    }
}
