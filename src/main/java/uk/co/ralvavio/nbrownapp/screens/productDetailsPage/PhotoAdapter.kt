/*
 * Shows review photos in a RecyclerView, loading each photo's normal URL with Glide and reporting
 * taps by adapter position. ListAdapter diffs submitted lists with PhotoDiffCallback. Each
 * PhotoViewHolder keeps a reference back to this adapter, and onBindViewHolder uses it to fetch
 * the bound item.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bazaarvoice.bvandroidsdk.Photo
import com.bumptech.glide.Glide
import app.ui.components.ImageTransforms
import app.databinding.ReviewBiggerImageBinding
import uk.co.ralvavio.nbrownapp.DrawableIds

class PhotoAdapter(
    private val onItemClickListener: (index: Int) -> Unit
) : ListAdapter<Photo, PhotoViewHolder>(PhotoDiffCallback) {

    /**
     * The cast holds because RecyclerView passes itself as the parent when it creates holders; the
     * same parent goes to the binding's inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(
            this,
            ReviewBiggerImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent as RecyclerView
            )
        )

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // Looks the item up through the holder's own adapter reference and bindingAdapterPosition,
        // not through the position parameter.
        val photo = holder.adapter.getItem(holder.bindingAdapterPosition)

        // Glide is scoped to the item view's context. centerInside scales the photo to fit without
        // cropping, the error drawable replaces a failed load, and the ImageTransforms result is
        // shown while loading.
        Glide.with(holder.binding.root.context)
            .load(photo.content.normalUrl)
            .centerInside()
            .error(DrawableIds.ic_error_image_not_found)
            .placeholder(ImageTransforms.roundedCorners(holder.binding.root.context, 50f, 8f))
            .into(holder.binding.reviewImage)

        // holder.bindingAdapterPosition is read when the click happens, not captured at bind time.
        holder.binding.root.setOnClickListener { onItemClickListener(holder.bindingAdapterPosition) }
    }
}
