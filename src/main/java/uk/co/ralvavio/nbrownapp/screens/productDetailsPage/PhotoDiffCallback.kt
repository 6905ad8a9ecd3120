/*
 * Tells DiffUtil how to match review photos across list updates: the same id means the same item,
 * and the same normal URL means unchanged content.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.recyclerview.widget.DiffUtil
import com.bazaarvoice.bvandroidsdk.Photo

object PhotoDiffCallback : DiffUtil.ItemCallback<Photo>() {
    override fun areContentsTheSame(
        oldItem: Photo,
        newItem: Photo
    ): Boolean {
        // Only the URL is compared, so a photo that changes only in other fields is not rebound.
        return oldItem.content.normalUrl == newItem.content.normalUrl
    }

    override fun areItemsTheSame(
        oldItem: Photo,
        newItem: Photo
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
