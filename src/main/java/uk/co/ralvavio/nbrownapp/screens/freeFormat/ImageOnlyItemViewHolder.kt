/*
 * Binds a CMS item to a plain image with the same Glide chain as the header image, but without
 * centerCrop and using itemView's context, and copies the alt text to the content description.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FreeFormatImageBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.components.ImageTransforms
import com.bumptech.glide.Glide
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.helpers.UrlHelper
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.BannerCallback

/**
 * View Holder for Image
 *
 * @property binding FreeFormatImageBinding
 */
class ImageOnlyItemViewHolder(val binding: FreeFormatImageBinding) : RecyclerView.ViewHolder(binding.rootView), BannerCallback {
    /**
     * Function called when banners loaded
     *
     * @param item CMS response object
     */
    override fun onBannersLoaded(item: HomeScreenItem) {
        // No request is made when imageFile is null. Int.MIN_VALUE is Glide's SIZE_ORIGINAL, and
        // the error drawable replaces a failed load.
        item.imageFile?.let { imageFile ->
            Glide.with(itemView.context).load(UrlHelper.withBaseUrl(imageFile)).override(Int.MIN_VALUE, Int.MIN_VALUE).error(DrawableIds.ic_error_image_not_found).transition(DrawableTransitionOptions.withCrossFade()).placeholder(ImageTransforms.roundedCorners(itemView.context, 50f, 8f)).into(binding.imageView)
        }

        // Set even when altText is null.
        binding.imageView.contentDescription = item.altText
    }
}
