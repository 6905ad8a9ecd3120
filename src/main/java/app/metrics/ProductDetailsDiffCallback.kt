/*
 * Both checks use equals(), so an item whose fields change counts as removed and re-added rather
 * than changed in place.
 */
package app.metrics

import androidx.recyclerview.widget.DiffUtil

internal class ProductDetailsDiffCallback : DiffUtil.ItemCallback<ProductDetailsItem>() {
    override fun areItemsTheSame(oldItem: ProductDetailsItem, newItem: ProductDetailsItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(
        oldItem: ProductDetailsItem,
        newItem: ProductDetailsItem,
    ): Boolean = oldItem == newItem
}
