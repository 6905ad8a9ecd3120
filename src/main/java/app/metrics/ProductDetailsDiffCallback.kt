package app.metrics

import androidx.recyclerview.widget.DiffUtil

/**
 * Identity and content are both plain equality, so any field change counts as a removal plus an
 * insertion.
 */
internal class ProductDetailsDiffCallback : DiffUtil.ItemCallback<MetricProvider>() {
    override fun areItemsTheSame(oldItem: MetricProvider, newItem: MetricProvider): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(
        oldItem: MetricProvider,
        newItem: MetricProvider,
    ): Boolean = oldItem == newItem
}
