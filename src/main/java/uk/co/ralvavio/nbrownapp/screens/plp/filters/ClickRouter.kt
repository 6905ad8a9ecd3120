/*
 * Sends a click to one of several adapters or to a plain function, chosen by a number. Each row
 * makes a ClickRouter that holds the target, an id and an argument, and onClick casts both the
 * target and the argument to the types that id expects. If the target's type or the argument's
 * type does not match the id, the cast throws at click time. An id with no branch does nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.plp.filters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.PdpReviewImageAdapter
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.SizeColourOption
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.SizeOptionAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.SortOptionAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.WriteReviewPhotoAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews.StarRatingFilterAdapter
import app.reviews.model.ReviewOption

/**
 * One click listener for several rows: [id] says which callback of [target] gets [arg].
 */
class ClickRouter(private val target: Any, private val id: Int, private val arg: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            // The position is read when the click happens, not when the row was bound.
            2 -> (target as PdpReviewImageAdapter).onItemClickListener((arg as RecyclerView.ViewHolder).bindingAdapterPosition)
            3 -> (target as SizeOptionAdapter).onItemClickedListener(arg as SizeColourOption)
            4 -> (target as SortOptionAdapter).optionClicked(arg as ReviewOption)
            5 -> (target as WriteReviewPhotoAdapter).deletePhotoClicked((arg as RecyclerView.ViewHolder).bindingAdapterPosition)
            6 -> (target as StarRatingFilterAdapter).itemClicked(arg as Int)
            // Id 11 treats the target itself as a function with no arguments, and arg is not used.
            11 -> @Suppress("UNCHECKED_CAST") (target as () -> Unit)()
        }
    }
}
