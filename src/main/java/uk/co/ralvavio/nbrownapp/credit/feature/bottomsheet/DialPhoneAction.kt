package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet

import android.content.Context
import android.content.Intent
import android.net.Uri
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

class DialPhoneAction(
    private val context: Context,
    private val phoneNumber: String,
) : () -> Unit {
    // Tracks the tap when hosted in the credit flow, then opens the dialler with the number.
    override fun invoke() {
        (context as? CreditApplicationActivity)?.trackInteraction(CreditApplicationLabel.DOB_PHONE)
        // ACTION_DIAL only pre-fills the dialler and the user still places the call, so no call
        // permission is needed.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }
}
