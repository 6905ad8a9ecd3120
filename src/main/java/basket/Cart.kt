/*
 * Groups cart items and, unless totals are passed in, sums their quantities and costs.
 */
package basket

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The cost total is rounded half up to two places, so 1.005 becomes 1.01; an empty list gives 0
 * and 0.00.
 */
class Cart(
    val items: List<CartItem>,
    val totalQuantity: Int = items.sumOf { it.quantity },
    val totalCartAmount: BigDecimal = items
        .fold(BigDecimal.valueOf(0L)) { total: BigDecimal, item: CartItem ->
            total + item.totalCost
        }
        .setScale(2, RoundingMode.HALF_UP),
)
