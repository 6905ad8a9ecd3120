/*
 * Compares dropdown rows for AsyncListDiffer using equality for both checks, so an item whose
 * equality changes is diffed as a removal plus an insertion, not an update.
 */
package uk.co.ralvavio.nbrownapp.dev

import androidx.recyclerview.widget.DiffUtil

class DropDownDiffCallback : DiffUtil.ItemCallback<TestUtilDropDownParent>() {
    override fun areItemsTheSame(oldItem: TestUtilDropDownParent, newItem: TestUtilDropDownParent): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TestUtilDropDownParent, newItem: TestUtilDropDownParent): Boolean {
        return oldItem == newItem
    }
}
