/*
 * RecyclerView holder that only wraps the given item view.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
