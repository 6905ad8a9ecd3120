/*
 * Plain holder exposing the carousel image binding, so ThumbnailAdapter can load the image and
 * attach the click.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PdpImageCarouselBinding

class ThumbnailViewHolder(val binding: PdpImageCarouselBinding) : RecyclerView.ViewHolder(
    binding.root
)
