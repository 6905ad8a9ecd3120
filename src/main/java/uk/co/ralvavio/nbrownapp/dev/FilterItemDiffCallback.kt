/*
 * Compares child filter items for AsyncListDiffer using equality for both checks, so an item whose
 * equality changes is treated as removed and reinserted rather than updated.
 */
package uk.co.ralvavio.nbrownapp.dev

import androidx.recyclerview.widget.DiffUtil

class FilterItemDiffCallback : DiffUtil.ItemCallback<TestUtilDropDownChildren>() {
    override fun areItemsTheSame(oldItem: TestUtilDropDownChildren, newItem: TestUtilDropDownChildren): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TestUtilDropDownChildren, newItem: TestUtilDropDownChildren): Boolean {
        return oldItem == newItem
    }
}
