/*
 * Holds one row of the bag list: its itemType, an optional product, the promo code entry state and
 * an info message, and it is Serializable. The hand-written equals compares every constructor
 * field, while hashCode mixes all of them except one.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import java.io.Serializable

data class BagPageObject(val itemType: Int, val product: BagWishlistPageObject? = null, var promoCodeEntered: String? = null, var promoCodeClaimed: String? = null, var promoCodeDesc: String? = null, var promoCodeErrMsg: String? = null, var promoLoading: Boolean = false, var infoBoxMsg: String? = null) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BagPageObject

        if (itemType != other.itemType) return false
        if (product != other.product) return false
        if (promoCodeEntered != other.promoCodeEntered) return false
        if (promoCodeClaimed != other.promoCodeClaimed) return false
        if (promoCodeDesc != other.promoCodeDesc) return false
        if (promoCodeErrMsg != other.promoCodeErrMsg) return false
        if (infoBoxMsg != other.infoBoxMsg) return false
        // promoLoading is compared last, so two rows that differ only in loading state are not
        // equal.
        return promoLoading == other.promoLoading
    }

    // promoLoading is left out of the hash
    override fun hashCode(): Int {
        // Each null field adds 0 and each step multiplies by 31; for example, itemType 2 with
        // every field null gives 2 × 31^6 = 1775007362. Equal rows still hash the same, because
        // the hash reads only fields that equals also compares.
        var result = itemType
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + (promoCodeEntered?.hashCode() ?: 0)
        result = 31 * result + (promoCodeClaimed?.hashCode() ?: 0)
        result = 31 * result + (promoCodeDesc?.hashCode() ?: 0)
        result = 31 * result + (promoCodeErrMsg?.hashCode() ?: 0)
        result = 31 * result + (infoBoxMsg?.hashCode() ?: 0)
        return result
    }
}
