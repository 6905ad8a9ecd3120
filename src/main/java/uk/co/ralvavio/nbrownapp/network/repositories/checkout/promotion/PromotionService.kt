/*
 * Wraps the promotion API client and keeps the media-type strings used in its request arguments.
 * CONTENT_TYPE equals ACCEPT_JSON_STRING and carries no version parameter.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion

import promotionapi.PromotionApi
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

class PromotionService(val service: PromotionApi) : BaseCheckoutRepository() {

    companion object {
        const val ACCEPT_JSON_STRING: String = "application/json"
        const val ACCEPT_JSON_VERSION_2: String = "application/json;version=2"
        const val CONTENT_TYPE: String = ACCEPT_JSON_STRING
    }

}
