/*
 * Holds one list row: its view type and, depending on that type, a product or a promo banner. As a
 * data class, rows with equal fields compare equal, and it is Serializable.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import app.productlist.Product2
import java.io.Serializable
import uk.co.ralvavio.nbrownapp.network.objects.cms.PromoBanner

data class ProductListItem(val viewType: Int,
                                val productTitleModel: Product2? = null,
                                val promoBanner: PromoBanner? = null): Serializable {
    /**
     * The printed label is PLPProductViewModel, not the class name.
     */
    override fun toString(): String =
            "PLPProductViewModel(viewType=$viewType, productTitleModel=$productTitleModel, promoBanner=$promoBanner)"
}
