/*
 * Adapts one child CMS item into a CarouselItem for the image carousel, keeping the source item
 * and its index for click handling. It always reports no price or subtitle, not in stock, and
 * available.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselItem

class ImageCarouselItem(
    val item: HomeScreenItem,
    val position: Int,
    baseImageUrl: String,
) : CarouselItem {
    private val enabled: Boolean = true
    /**
     * An imageFile starting with "http" (which includes https) is kept as is. Otherwise it is
     * appended to the base, so base "B" with "img/a.jpg" gives "B/img/a.jpg", and a null imageFile
     * gives "B/".
     */
    private val imageUrl: String = item.imageFile?.takeIf { it.startsWith("http") } ?: "$baseImageUrl/${item.imageFile ?: ""}"
    private val titleText: String? = item.title

    override fun getPrice(): String? = null

    override fun getTitle(): String? = titleText

    override fun getSubtitle(): String? = null

    override fun getImageUrl(): String = imageUrl

    override fun isInStock(): Boolean = false

    override fun isAvailable(): Boolean = enabled
}
