/*
 * A paragraph item that holds styled text and a view type chosen by the caller.
 */
package app.metrics

import android.text.Spanned

class ProductDetailsHtmlObject(
    private val viewType: Int,
    val textLink: Spanned,
) : ProductDetailsItem {
    override fun viewType(): Int = viewType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so a subclass instance is never equal to this one.
        if (javaClass != other?.javaClass) return false
        other as ProductDetailsHtmlObject
        if (viewType != other.viewType) return false
        if (textLink != other.textLink) return false
        return true
    }

    override fun hashCode(): Int = viewType * 31 + textLink.hashCode()
}
