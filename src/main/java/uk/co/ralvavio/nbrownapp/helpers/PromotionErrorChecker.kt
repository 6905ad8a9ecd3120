/*
 * Recognises three response codes that mean no promotion applies; a null response returns false.
 */
package uk.co.ralvavio.nbrownapp.helpers

import app.delivery.promotion.PromotionDescriptionResponse

object PromotionErrorChecker {
    fun isNoPromotionError(response: PromotionDescriptionResponse?): Boolean {
        return response?.code == "DISCOUNT_CODE_NOT_FOUND" ||
                response?.code == "DATA_NOT_FOUND" ||
                response?.code == "NO_PROMOTIONS_APPLICABLE"
    }
}
