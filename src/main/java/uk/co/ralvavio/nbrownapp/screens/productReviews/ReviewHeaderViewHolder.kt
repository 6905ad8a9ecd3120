/*
 * Holds the title row binding so HelpfulCriticalAdapter can set titleText when binding.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HelpfulCriticalTitleBinding

class ReviewHeaderViewHolder(
    adapter: HelpfulCriticalAdapter,
    val binding: HelpfulCriticalTitleBinding
) :
    RecyclerView.ViewHolder(binding.root)
