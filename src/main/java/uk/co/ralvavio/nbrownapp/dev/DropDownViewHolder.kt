/*
 * Holds a dropdown row's binding plus the child adapter that is assigned during each bind.
 */
package uk.co.ralvavio.nbrownapp.dev

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DropDownParentBinding

class DropDownViewHolder(
    val binding: DropDownParentBinding) : RecyclerView.ViewHolder(binding.root) {

    lateinit var adapter: FilterOptionAdapter
}
