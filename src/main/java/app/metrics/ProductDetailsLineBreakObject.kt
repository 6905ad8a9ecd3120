/*
 * A spacer item that carries only a view type, 1 unless given, so any two with equal types compare
 * equal.
 */
package app.metrics

class ProductDetailsLineBreakObject(
    private val viewType: Int = 1,
) : ProductDetailsItem {
    override fun viewType(): Int = viewType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProductDetailsLineBreakObject
        return viewType == other.viewType
    }

    override fun hashCode(): Int = viewType
}
