/*
 * Compares click-and-collect entries by equals for both identity and contents, so an entry whose
 * fields change is diffed as removed and inserted, not changed.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

import androidx.recyclerview.widget.DiffUtil
import app.clickcollect.model.ClickAndCollectListData

class AddressDiffCallback :
    DiffUtil.ItemCallback<ClickAndCollectListData>() {
    override fun areItemsTheSame(oldItem: ClickAndCollectListData, newItem: ClickAndCollectListData): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ClickAndCollectListData, newItem: ClickAndCollectListData): Boolean {
        return oldItem == newItem
    }
}
