/*
 * Tells the review photo list when two Photos are the same item, matched by id, and when their
 * contents match, judged only by the URL the adapter displays. A change to the other URL triggers
 * no rebind.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.recyclerview.widget.DiffUtil
import com.bazaarvoice.bvandroidsdk.Photo

class PdpReviewImageDiffCallback(val useThumbnail: Boolean) : DiffUtil.ItemCallback<Photo>() {
    override fun areContentsTheSame(oldItem: Photo, newItem: Photo): Boolean {
        return if (useThumbnail) {
            oldItem.content.thumbnailUrl == newItem.content.thumbnailUrl
        } else {
            oldItem.content.normalUrl == newItem.content.normalUrl
        }
    }

    override fun areItemsTheSame(oldItem: Photo, newItem: Photo): Boolean = oldItem.id == newItem.id
}
