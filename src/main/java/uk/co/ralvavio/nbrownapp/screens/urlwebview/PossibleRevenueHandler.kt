/*
 * Treats a numeric revenue value as a completed purchase: it clears the local bag and makes the
 * activity force-close.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import uk.co.ralvavio.nbrownapp.database.LocalBagRepository

class PossibleRevenueHandler(
    private val activity: UrlWebViewActivity,
) : (String) -> Unit {
    override operator fun invoke(possibleRevenue: String) {
        val thisRevenue =
            possibleRevenue.replace("\"", "")
        if (thisRevenue != "null") {
            // For example, "\"12.50\"" becomes 12.50 and triggers the clearing; "null" or
            // non-numeric text changes nothing.
            val intRevenue = thisRevenue.toDoubleOrNull()
            if (intRevenue != null) {
                LocalBagRepository.deleteAll()
                activity.forceClose = true
                activity.updateCloseIcon()
            }
        }
    }
}
