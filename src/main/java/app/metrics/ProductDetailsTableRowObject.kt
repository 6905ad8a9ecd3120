/*
 * A table-row item that pairs a name, resolved against a context at bind time, with a plain string
 * value; its view type is fixed at 3, the row layout.
 */
package app.metrics

import app.ui.components.TextOrResource

class ProductDetailsTableRowObject(
    val name: TextOrResource,
    val value: String,
) : ProductDetailsItem {

    private val viewType: Int = 3

    override fun viewType(): Int = viewType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProductDetailsTableRowObject
        if (viewType != other.viewType) return false
        if (name != other.name) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Example: result starts at 3, becomes 93 plus the name hash, then that times 31 plus the
     * value hash.
     */
    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
