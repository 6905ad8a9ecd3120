package app.bundle

import navargs.NavArgJsonConverter
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

/**
 * Nav type of the credit check response passed between the credit application screens.
 */
val CreditCheckResponseNavType = CreditCheckResponseBundleSerializer(NavArgJsonConverter(CreditCheckResponse::class.java))
