/*
 * Adapter for a fixed list of influencer items. Each row loads the item's image and sets its three
 * texts, and a tap reports the row's index to itemListener.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.databinding.InfluencerCarouselImageBinding

import uk.co.ralvavio.nbrownapp.R

class ImageAssetAdapter (
	private val items: List<InfluencerItem>,
	private val itemListener: (Int) -> Unit
) : RecyclerView.Adapter<ImageViewHolder>() {
	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
		val element = items[position]
		// Loading through the application context ties the request to the app's lifetime rather
		// than to a screen. Failed loads show the error drawable, and corners are rounded with a
		// radius of 16.
		Glide.with(holder.itemView.context.applicationContext)
			.load(element.imageUrl)
			.transition(DrawableTransitionOptions.withCrossFade())
			.error(R.drawable.ic_error_image_not_found)
			.transform(RoundedCorners(16))
			.centerCrop()
			.into(holder.binding.imgvInfluencerCarouselImage)
		holder.binding.tvInfluencerCarouselTitle.text = element.title
		holder.binding.tvInfluencerCarouselSubtitle.text = element.subtitle
		holder.binding.tvInfluencerCarouselContent.text = element.content
		// The index captured here is the bind-time position in items.
		holder.itemView.setOnClickListener { itemListener(position) }
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = InfluencerCarouselImageBinding.inflate(inflater, parent as RecyclerView)
		// Clips the row's children to the root view's outline.
		binding.root.clipToOutline = true
		return ImageViewHolder(binding)
	}
}
