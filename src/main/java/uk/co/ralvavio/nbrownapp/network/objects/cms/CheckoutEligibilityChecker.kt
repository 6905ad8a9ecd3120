/*
 * Decides whether a CMS page is shown to the current user. isEligible rejects "Unlimited Delivery"
 * pages for staff logins. It then requires Android visibility and a page type other than logout
 * before passing customTargets to matchesUserState. matchesUserState compares each target value
 * with the current session data.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import app.brand.BrandHelper
import cms.PageType
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper2

class CheckoutEligibilityChecker(
    private val loginUserHelper: LoginHelper2 = LoginHelper2.getInstance()
) {

    fun matchesUserState(targets: Map<String, Any>): Boolean {
        // With no session data every derived value is null and cannot equal a non-null target
        // value, so only "signedIn" can pass.
        val serviceData = loginUserHelper.sessionState.value
        val loyaltyOptIn = serviceData?.loyaltyOptIn?.let { it == "Y" }
        val freePandp = serviceData?.freePandp?.let { it == "yes" }
        // Any arrears status other than 0 counts as in arrears.
        val inArrears = serviceData?.arrearsStatusId?.let { it != 0 }
        val estatementsOptIn = serviceData?.estatementsOptIn?.let { it == "Y" }

        // Every target must match; an unknown target key fails the check
        return targets.keys.fold(true) { acc, key ->
            acc && when (key) {
                "signedIn" -> loginUserHelper.isLoggedIn() == targets[key]
                "loyaltyOptIn" -> loyaltyOptIn == targets[key]
                "estatementsOptIn" -> estatementsOptIn == targets[key]
                "freePandp" -> freePandp == targets[key]
                "previousOrderPlaced" -> serviceData?.previousOrderPlaced == targets[key]
                "previousWebOrderPlaced" -> serviceData?.previousWebOrderPlaced == targets[key]
                "creditAccount" -> serviceData?.creditAccount == targets[key]
                "creditUpsell" -> serviceData?.creditUpsell == targets[key]
                "inArrears" -> inArrears == targets[key]
                "directDebitActive" -> serviceData?.directDebitActive == targets[key]
                else -> false
            }
        }
    }

    fun isEligible(
        page: Page
    ): Boolean {
        if (BrandHelper.isStaffLogin() && page.title?.contains("Unlimited Delivery") == true) {
            return false
        }
        val visibility = page.visibilityOptions
        if (visibility != null && visibility.android == true
            && page.pageType != PageType.PAGE_LOGOUT_KEY.value) {
            // A visible page with no customTargets becomes an empty map, which makes it eligible.
            val targets = visibility.customTargets ?: emptyMap()
            return matchesUserState(targets)
        }

        // Pages not marked visible on Android, and logout pages, are never eligible.
        return false
    }
}
