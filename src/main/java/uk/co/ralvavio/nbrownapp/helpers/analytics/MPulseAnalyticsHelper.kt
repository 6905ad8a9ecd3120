/*
 * Holds string keys as compile-time constants in a companion object, so callers can read them, for
 * example MPulseAnalyticsHelper.cartCall, without creating an instance.
 */
package uk.co.ralvavio.nbrownapp.helpers.analytics

class MPulseAnalyticsHelper {
    companion object {

        /**
         * const val values are inlined into calling code when it compiles, so changing one only
         * reaches callers once they are recompiled.
         */
        const val cartCall = "cart_call"
        const val customerDetailsCall = "cust_dets_call"
        const val customerAddressCall = "cust_addr_call"
        const val promotionDetailsCall = "promo_call"
        const val paymentCalls = "pay_call"
        const val creditWrapperCall = "credit_call"
        const val deliveryDetailsCall = "delivery_details_call"
        const val searchTimer = "br_search"
        const val productTimer = "product_service"
        const val loginTimer = "login_request"
        const val cmsTimer = "cms_json"

        private const val NO_PAGE_GROUP = "noPageGroup"
        private const val safetyNetCount = "andr_safetynet"
    }
}
