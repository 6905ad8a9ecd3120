/*
 * Holds one inflated tip row so NeedTipsAdapter can set its bullet text.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NeedTipsBinding

class NeedTipsViewHolder(
    adapter: NeedTipsAdapter,
    val binding: NeedTipsBinding
) :
    RecyclerView.ViewHolder(binding.root)
