/*
 * Fills a loyalty carousel row: it sets the title and subtitle, then builds the carousel's image
 * addresses by joining the configured base URL and each entry of imageFiles with a slash. A new
 * CarouselAdapter holding those items is attached to imagesList on every bind.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import app.config.ConfigSingletonHolder
import app.databinding.LoyaltyCarouselBinding
import app.loyalty2.LoyaltyObject
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselAdapter
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageUrlCarouselItem

internal class CarouselViewHolder(private val binding : LoyaltyCarouselBinding) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.titleText.text = loyaltyObject.title
        binding.subtitleText.text = loyaltyObject.subtitle

        val baseUrl = ConfigSingletonHolder.getSharedInstance().getUrlOrEmpty()
        val items = loyaltyObject.imageFiles?.map {
            // Each file name is joined to the base with one slash, so a base "B" and a file
            // "a.png" give "B/a.png".
            val urlWithToken = "$baseUrl/$it"
            ImageUrlCarouselItem(urlWithToken)
        }
        with(binding.imagesList) {
            // When imageFiles is null, the adapter is cleared.
            if (items != null) {
                // The adapter is rebuilt on each bind, so a recycled holder never shows the images
                // of the row it showed before.
                this.adapter = CarouselAdapter(items)
            } else {
                this.adapter = null
            }
            contentDescription = loyaltyObject.altText
        }
    }
}
