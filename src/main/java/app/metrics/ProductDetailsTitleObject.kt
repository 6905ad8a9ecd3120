/*
 * A header item whose title is resolved against a context at bind time. Its view type is passed
 * in, and both fields take part in equality and the hash code.
 */
package app.metrics

import app.ui.components.TextOrResource

class ProductDetailsTitleObject(
    private val viewType: Int,
    val title: TextOrResource,
) : ProductDetailsItem {
    override fun viewType(): Int = viewType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProductDetailsTitleObject
        if (viewType != other.viewType) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int = viewType * 31 + title.hashCode()
}
