/*
 * ViewHolder keeping the title item's binding, whose root becomes the item view.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemZenriMexTitleBinding

class ZenriMexBindingHolder(val binding: ItemZenriMexTitleBinding) : RecyclerView.ViewHolder(binding.root)
