/*
 * Checks the deep-link regex lists in DeepLinkPatterns against sample paths. Product patterns must
 * yield a SKU from their first capture group, and each page list must accept its own paths and
 * turn down near misses.
 */
package uk.co.ralvavio.nbrownapp.types

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import uk.co.ralvavio.nbrownapp.utils.deeplinks.DeepLinkPatterns

class DeepLinkPatternsTest {

    /**
     * Tries the product patterns in order and takes capture group 1 of the first one that finds a
     * match anywhere in the path, since find does not need a full match. It gives null when no
     * pattern finds one.
     */
    private fun sku(path: String) =
        DeepLinkPatterns.product.firstNotNullOfOrNull { it.find(path) }?.groups?.get(1)?.value

    /**
     * Unlike sku, this needs some pattern to match the whole path.
     */
    private fun matches(patterns: List<Regex>, path: String) = patterns.any { it.matches(path) }

    @Test
    fun productLinksGiveTheirSku() {
        assertEquals("AB12345", sku("shop/p/AB12345"))
        assertEquals("ab123", sku("products/code/ab123"))
        assertEquals("CD12345", sku("shop/womens/dresses/CD12345/product/details"))
        // The SKU is expected to come out of the JSON-like text after the prefix.
        assertEquals("EF123", sku("productDetailPage/{\"sku\":\"EF123\",\"x\":1}"))
        // A code with only one letter before its digits is expected to give no SKU.
        assertNull(sku("shop/p/A12345"))
    }

    @Test
    fun pageLinksMatchTheirGroupsOnly() {
        assertTrue(matches(DeepLinkPatterns.bagPatterns, "shop/viewBag"))
        assertTrue(matches(DeepLinkPatterns.homePatterns, "shop/home.action"))
        assertTrue(matches(DeepLinkPatterns.influencer, "shop/page/influencer/42"))
        assertTrue(matches(DeepLinkPatterns.productList, "shop/c/womens/dresses"))
        assertTrue(matches(DeepLinkPatterns.loyaltyHome, "aboutRewards"))
        assertFalse(matches(DeepLinkPatterns.freeFormat, "freeFormatPage/abc"))
        assertFalse(matches(DeepLinkPatterns.bagPatterns, "bags"))
    }
}
