/*
 * Supplies a CarouselItem from fixed constructor values: the image URL, optional texts,
 * clickability and width mode. Price is always null, and stock and availability are always true.
 * By default an item is fixed-width, not clickable and has no text.
 */
package uk.co.ralvavio.nbrownapp.screens.carousel

class ImageUrlCarouselItem(private val imageUrl: String, private val isClickable: Boolean = false, private val title: String? = null, private val caption: String? = null, private val subtitle: String? = null, private val hasFixedWidth: Boolean = true) : CarouselItem {

    override fun getImageUrl(): String = imageUrl
    override fun isClickable(): Boolean = isClickable
    override fun getTitle(): String? = title
    override fun getCaption(): String? = caption
    override fun getSubtitle(): String? = subtitle
    override fun hasFixedWidth(): Boolean = hasFixedWidth
    override fun getPrice(): String? = null
    override fun isInStock(): Boolean = true
    override fun isAvailable(): Boolean = true

}
