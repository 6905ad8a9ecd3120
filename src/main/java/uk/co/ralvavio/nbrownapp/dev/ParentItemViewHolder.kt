/*
 * Recycler view holder that keeps the binding for a service title row.
 */
package uk.co.ralvavio.nbrownapp.dev

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ServiceTitleItemBinding

class ParentItemViewHolder (val binding: ServiceTitleItemBinding) : RecyclerView.ViewHolder(binding.root)
