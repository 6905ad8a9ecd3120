/*
 * Deserialises a loyalty page JSON with Gson and checks the feed objects it exposes: each known
 * itemType becomes a ComponentType in order, unknown types are dropped, and icon names and urls
 * carry over. A section's title and items become one typed item.
 */
package app.loyalty2

import com.google.gson.Gson
import icons.NBIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LoyaltyPageTest {

    @Test
    fun cmsItemsBecomeFeedObjectsAndUnknownTypesAreSkipped() {
        val json = """
            {"pageTitle":"Rewards",
             "landingPage":[{"itemType":"welcome","title":"Hi"},{"itemType":"nothing","title":"skip me"},
                            {"itemType":"button","title":"Join","icon":"gift","url":"https://shop.test/join"}],
             "needAHandCarousel":{"title":"Need a hand?","items":[{"itemType":"faq","title":"FAQ","icon":"unknown"}]},
             "leaveFeedback":{"title":"Feedback","items":[]}}
        """.trimIndent()

        val page = Gson().fromJson(json, LoyaltyPage::class.java)

        val landing = page.landingPageItems
        assertEquals(listOf(ComponentType.WELCOME_MESSAGE, ComponentType.ACTION_BUTTON), landing.map { it.itemType })
        assertEquals(NBIcon.GIFT, landing[1].nbIcon)
        assertEquals("https://shop.test/join", landing[1].urlLink)

        val carousel = page.needAHandCarouselItem!!
        assertEquals(ComponentType.NEED_A_HAND_CAROUSEL, carousel.itemType)
        assertEquals("Need a hand?", carousel.title)
        // An icon name with no NBIcon match yields null rather than failing the parse.
        assertNull(carousel.children!![0].nbIcon)
        // A section whose items list is empty yields no item, even though it has a title.
        assertNull(page.leaveFeedbackItem)
    }
}
