/*
 * Checks that Cart totals quantity and amount from its items, and that a Sku7 splits into its Sku5
 * and option code.
 */
package basket

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

class CartTest {

    @Test
    fun totalsComeFromTheItemsAndRoundHalfUp() {
        val fromSku7 = CartItem(Sku7("AB12345"), 2, BigDecimal("10.005"))
        val cart = Cart(listOf(fromSku7, CartItem(Sku5("CD123"), "01", 1, BigDecimal("4.99"))))

        assertEquals("AB123", fromSku7.sku5.value)
        assertEquals("45", fromSku7.optionCode)
        assertEquals(3, cart.totalQuantity)
        // 10.005 + 4.99 = 14.995, which rounds half up to 15.00; the item price is not multiplied
        // by its quantity of 2.
        assertEquals(BigDecimal("15.00"), cart.totalCartAmount)
        assertEquals(BigDecimal("0.00"), Cart(emptyList()).totalCartAmount)
    }
}
