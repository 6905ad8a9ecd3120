/*
 * Keeps a row's PageCellWithImageBinding so that adapter code can reach the row's views.
 */
package uk.co.ralvavio.nbrownapp.screens.myAccount

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PageCellWithImageBinding

class PageViewHolder(val binding: PageCellWithImageBinding) :
    RecyclerView.ViewHolder(binding.root)
