/*
 * Holds an ImageCarouselView as its item view, together with a base image URL and an Int click
 * callback.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.RecyclerView
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageCarouselView

class CarouselViewHolder(
    val carouselView: ImageCarouselView,
    val baseImageUrl: String, // Store the base URL
    val onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(carouselView)
