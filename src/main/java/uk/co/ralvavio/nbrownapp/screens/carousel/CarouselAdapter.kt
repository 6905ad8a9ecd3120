/*
 * Binds a list of CarouselItem values to image cards in a RecyclerView. onCreateViewHolder
 * inflates each card and wraps it in a CarouselViewHolder. onBindViewHolder then loads the item's
 * image with Glide and fills or hides the text views from the item's getters. Taps go to the
 * optional onItemClick callback, along with the bound item.
 */
package uk.co.ralvavio.nbrownapp.screens.carousel

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.databinding.CarouselImageItemBinding
import app.ui.components.ImageTransforms
import uk.co.ralvavio.nbrownapp.Dimens
import uk.co.ralvavio.nbrownapp.DrawableIds

class CarouselAdapter(val items: List<CarouselItem>, val onItemClick: ((CarouselItem) -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a CarouselViewHolder.
        val viewHolder = (holder as CarouselViewHolder)
        val carouselViewModel = items[position]
        val hasFixedWidth = carouselViewModel.hasFixedWidth()

        with(viewHolder.itemView) {
            with(viewHolder.binding) {
                // Fixed-width items take their width from the carousel height dimension.
                // getDimension returns float pixels, and toInt truncates them, so 159.75 becomes
                // 159.
                if (hasFixedWidth) {
                    image.layoutParams.width =
                            context.resources.getDimension(Dimens.home_image_carousel_height).toInt()
                }

                // Using the application context ties the request to the application's lifecycle.
                // The rounded placeholder shows while the image loads, the error drawable replaces
                // it on failure, and a crossfade brings in the loaded image.
                Glide.with(context.applicationContext)
                    .load(carouselViewModel.getImageUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(DrawableIds.ic_error_image_not_found)
                    .placeholder(ImageTransforms.roundedCorners(context, 50f, 8f))
                    .centerCrop()
                    .into(image)

                // A null title becomes empty text, so the previous item's title is cleared when a
                // view is reused.
                titleText.text = carouselViewModel.getTitle() ?: ""

                val caption = carouselViewModel.getCaption()
                // A null or empty caption hides the view.
                if (!caption.isNullOrEmpty()) {
                    titleBeneathImageText.text = carouselViewModel.getCaption()
                    titleBeneathImageText.visibility = View.VISIBLE
                } else {
                    titleBeneathImageText.visibility = View.GONE
                }

                val subtitle = carouselViewModel.getSubtitle()
                // As with caption, a null or empty subtitle hides the view.
                if (!subtitle.isNullOrEmpty()) {
                    subtitleText.text = carouselViewModel.getSubtitle()
                    subtitleText.visibility = View.VISIBLE
                } else {
                    subtitleText.visibility = View.GONE
                }
                if (!carouselViewModel.isClickable()) {
                    isClickable = false
                    foreground = null
                }

                // Without a callback no listener is set here, so tapping the card triggers nothing
                // from this adapter.
                if (onItemClick != null) {
                    setOnClickListener {
                        onItemClick.invoke(carouselViewModel)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The cast assumes this adapter is attached only to a RecyclerView; any other parent
        // throws ClassCastException.
        val binding = CarouselImageItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        // Clips the card's content to the root view's outline, so the image follows its shape.
        binding.root.clipToOutline = true
        return CarouselViewHolder(binding)
    }
}
