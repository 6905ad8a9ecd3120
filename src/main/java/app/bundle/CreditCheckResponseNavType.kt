package app.bundle

import navargs.NavArgJsonConverter
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

/**
 * Nav type of the credit check response between the credit application steps.
 */
val CreditCheckResponseNavType = CreditCheckResponseBundleSerializer(NavArgJsonConverter(CreditCheckResponse::class.java))
