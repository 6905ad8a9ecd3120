/*
 * Describes one cart line by its sku5 and option code, with its quantity and line total.
 */
package basket

import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

class CartItem(
    val sku5: Sku5,
    val optionCode: String,
    val quantity: Int,
    val totalCost: BigDecimal,
) {
    /**
     * Builds the line from a Sku7, taking its sku5 and using its number as the option code.
     */
    constructor(
        sku7: Sku7,
        quantity: Int,
        totalCost: BigDecimal,
    ) : this(
        sku5 = sku7.sku5,
        optionCode = sku7.number,
        quantity = quantity,
        totalCost = totalCost,
    )
}
