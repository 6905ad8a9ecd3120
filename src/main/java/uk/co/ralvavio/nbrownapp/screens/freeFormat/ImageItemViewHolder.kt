/*
 * Binds a CMS item to a header image. When the item has an image file, it loads it from the base
 * URL with Glide, center-cropped, and it always copies the alt text into the content description.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FreeFormatHeaderImageBinding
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
 * @property binding FreeFormatHeaderImageBinding
 */
class ImageItemViewHolder(val binding: FreeFormatHeaderImageBinding) : RecyclerView.ViewHolder(binding.rootView), BannerCallback {
    /**
     * Function called when banners loaded
     *
     * @param item CMS response object
     */
    override fun onBannersLoaded(item: HomeScreenItem) {
        // Int.MIN_VALUE matches Glide's SIZE_ORIGINAL, so the source's own dimensions are
        // requested. When imageFile is null, no request is made and the view keeps what it last
        // showed.
        item.imageFile?.let { imageFile ->
            Glide.with(binding.rootView.context).load(UrlHelper.withBaseUrl(imageFile)).centerCrop().override(Int.MIN_VALUE, Int.MIN_VALUE).error(DrawableIds.ic_error_image_not_found).transition(DrawableTransitionOptions.withCrossFade()).placeholder(ImageTransforms.roundedCorners(binding.rootView.context, 50f, 8f)).into(binding.imageView)
        }

        binding.imageView.contentDescription = item.altText
    }
}
