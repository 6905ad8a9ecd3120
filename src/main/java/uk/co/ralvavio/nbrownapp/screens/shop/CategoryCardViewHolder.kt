/*
 * Binds one category to a card showing its name and a Glide-loaded image, and passes taps to the
 * shared click callback. The image URL is the category's fileName, turned into text and joined to
 * the base URL.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import app.databinding.ShopCategoryBinding
import app.ui.components.ImageTransforms
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.UrlHelper

class CategoryCardViewHolder(
    private val binding: ShopCategoryBinding,
    private val onCategoryClicked: (CategoryObject) -> Unit
) : CategoryViewHolder(binding.root) {

    override fun bind(categoryModel: CategoryObject) {
        binding.shopCategoryText.text = categoryModel.name

        val uri = UrlHelper.withBaseUrl(categoryModel.fileName.toString())

        with(itemView) {
            // Glide is given the application context, so the load is not tied to this screen's
            // lifecycle. A rounded placeholder shows while loading, and a fixed error image shows
            // if the load fails.
            Glide.with(context.applicationContext)
                .load(uri)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.ic_error_image_not_found)
                .placeholder(ImageTransforms.roundedCorners(context, 50f, 8f))
                .into(binding.shopCategoryImage)

            // The listener is replaced on each bind, so a recycled card reports the category it
            // was last bound to.
            setOnClickListener {
                onCategoryClicked.invoke(categoryModel)
            }
        }
    }
}
