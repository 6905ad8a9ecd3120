/*
 * Holds an ImageCarouselView, which is itself the RecyclerView item view.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import androidx.recyclerview.widget.RecyclerView
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageCarouselView

class ImageCarouselViewHolder(val carouselView: ImageCarouselView) : RecyclerView.ViewHolder(carouselView)
