/*
 * Runs the checkout bag models through Gson: reading a bag payload, writing an add-to-bag request,
 * and recalculating a collection total twice.
 */
package app.checkout2

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartCalculator

class CheckoutCartJsonTest {

    private val gson = Gson()

    @Test
    fun readsTheBagPayloadByItsDeclaredNames() {
        // The second entry is a free gift with no option number; the first has an empty product
        // type.
        val json = """
            {"cartId":"c-1","orderValue":54.98,"shippingCost":3.99,"totalDeliveryCharge":3.99,
             "cartEntries":[
               {"quantity":2,"unitPrice":25.49,"productNo":"AB123","productOptionNo":"AB123-10",
                "stockStatus":"IN_STOCK","productType":""},
               {"quantity":1,"unitPrice":0,"productNo":"GIFT1","productType":"FREE_GIFT"}],
             "nominatedDeliveryDetails":{"nominatedDeliverySelected":true,"nominatedTimeOfDay":"PM"},
             "nominatedDaySlots":[{"date":"2026-12-18","servicePeriod":"PM","available":true}]}
        """.trimIndent()

        val cart = gson.fromJson(json, CheckoutCart::class.java)

        assertEquals("c-1", cart.cartId)
        // BigDecimal equality also compares scale, so the parsed value must keep two decimal
        // places.
        assertEquals(BigDecimal("54.98"), cart.orderValue)
        val entries = cart.cartEntries!!
        assertEquals(2, entries[0].quantity)
        assertEquals("AB123-10", entries[0].productOptionNo)
        // An empty product type is not a free gift, while FREE_GIFT is.
        assertFalse(entries[0].isFreeGift)
        assertTrue(entries[1].isFreeGift)
        assertFalse(entries[1].isUnlimitedDelivery)
        // The slot's PM string maps to the ServicePeriod enum.
        assertEquals(ServicePeriod.PM, cart.nominatedDaySlots!![0].servicePeriod)
        assertFalse(cart.isEmpty)
    }

    @Test
    fun writesAnAddToBagRequestWithTheBackEndsNames() {
        val request = AddToCartRequest(
            cartId = "c-1", unitPrice = BigDecimal("25.49"), skuProductCode = "AB123", bosOfferCode = 7,
            quantity = 1, productOptionNo = "AB123-10", siteId = "site"
        )

        val body = JsonParser.parseString(gson.toJson(request)).asJsonObject

        assertEquals("AB123", body["skuProductCode"].asString)
        assertEquals("AB123-10", body["productOptionNo"].asString)
        // A zero delta demands the exact value back.
        assertEquals(25.49, body["unitPrice"].asDouble, 0.0)
        assertEquals("c-1", body["cartId"].asString)
        // Gson leaves out null fields by default, so the request fills channel itself even though
        // the test never sets it.
        assertTrue(body.has("channel"))
    }

    @Test
    fun recalculatedCollectionTotalIsTheItemsPlusTheCollectionCharge() {
        val json = """
            {"cartId":"c-1","cartEntries":[{"quantity":2,"unitPrice":10}],
             "hpsDeliveryDetails":{"hpsDeliveryCharge":3.50,"hpsOrderValue":23.50}}
        """.trimIndent()
        val cart = gson.fromJson(json, CheckoutCart::class.java)

        CartCalculator.recalculateTotals(cart)
        // A second call must not add the charge again: 2 × 10 plus 3.50 stays 23.50.
        CartCalculator.recalculateTotals(cart)

        assertEquals(BigDecimal("23.50"), cart.hpsDeliveryDetails!!.hpsOrderValue)
    }
}
