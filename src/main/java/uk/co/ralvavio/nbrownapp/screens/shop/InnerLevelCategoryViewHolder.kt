/*
 * Wraps one inner-level category row's binding, using its root as the item view, and keeps a
 * callback that takes a CategoryObject.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import androidx.recyclerview.widget.RecyclerView
import app.databinding.InnerLevelCategoryBinding

class InnerLevelCategoryViewHolder(val binding: InnerLevelCategoryBinding, val onClickListener: (CategoryObject) -> Unit) : RecyclerView.ViewHolder(binding.root)
