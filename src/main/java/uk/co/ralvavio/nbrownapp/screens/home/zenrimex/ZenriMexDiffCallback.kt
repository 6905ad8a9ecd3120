/*
 * Tells ZenriMexAdapter's differ which items match. Items of different types never match, and look
 * items (TYPE_ITEM) never match even when they are equal.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex

import androidx.recyclerview.widget.DiffUtil
import models.BeInspiredItem

class ZenriMexDiffCallback : DiffUtil.ItemCallback<BeInspiredItem>() {
    override fun areItemsTheSame(oldItem: BeInspiredItem, newItem: BeInspiredItem): Boolean {
        return when {
            oldItem.type != newItem.type -> false
            // A look item is therefore removed and inserted again on every submit, even when an
            // identical one is submitted.
            oldItem.type == ZenriMexAdapter.TYPE_ITEM -> false
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: BeInspiredItem, newItem: BeInspiredItem): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: BeInspiredItem, newItem: BeInspiredItem): Any? {
        // The payload is false for two equal look items and null for everything else.
        return if (oldItem.type == ZenriMexAdapter.TYPE_ITEM && oldItem == newItem) {
            false
        } else {
            return null
        }
    }
}
