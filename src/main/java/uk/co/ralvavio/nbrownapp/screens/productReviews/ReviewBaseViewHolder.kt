/*
 * Open RecyclerView holder base that wraps a row view and adds no behaviour.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ReviewBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
