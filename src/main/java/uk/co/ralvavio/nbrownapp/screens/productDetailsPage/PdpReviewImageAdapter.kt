/*
 * Shows review photos in a RecyclerView and loads each one with Glide from its thumbnail URL or
 * its full URL, according to showThumbnails. The diff callback is built with that same flag, so
 * list updates compare the URL that is actually shown. Each view holder keeps a reference to this
 * adapter, and binding reads the item and the flag through it.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bazaarvoice.bvandroidsdk.Photo
import com.bumptech.glide.Glide
import app.ui.components.ImageTransforms
import app.databinding.PdpReviewImageItemBinding
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.screens.plp.filters.ClickRouter

class PdpReviewImageAdapter(
    val showThumbnails: Boolean,
    val onItemClickListener: (Int) -> Unit
) : ListAdapter<Photo, PdpReviewImageViewHolder>(PdpReviewImageDiffCallback(showThumbnails)) {
    override fun onBindViewHolder(holder: PdpReviewImageViewHolder, position: Int) {
        val adapter = holder.adapter
        // The item is fetched at the holder's current binding position rather than at the position
        // argument.
        val item = adapter.getItem(holder.bindingAdapterPosition)
        var glideRequestBuilder = Glide.with(holder.binding.root.context).load(
            if (adapter.showThumbnails) {
                item.content.thumbnailUrl
            } else {
                item.content.normalUrl
            }
        )
        glideRequestBuilder = glideRequestBuilder
            .centerInside()
            .error(DrawableIds.ic_error_image_not_found)
            .placeholder(
                ImageTransforms.roundedCorners(holder.binding.root.context, 50f, 8f)
            )
        glideRequestBuilder.into(holder.binding.reviewImage)
        holder.binding.root.setOnClickListener(ClickRouter(adapter, 2, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdpReviewImageViewHolder {
        return PdpReviewImageViewHolder(
            this,
            PdpReviewImageItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        )
    }
}
