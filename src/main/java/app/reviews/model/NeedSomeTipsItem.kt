/*
 * Pairs a view type number with optional text, with equality and hashing over both, so items with
 * the same type and text match.
 */
package app.reviews.model

class NeedSomeTipsItem(val itemType: Int, val text: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NeedSomeTipsItem) return false

        if (itemType != other.itemType) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemType
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NeedSomeTipsViewType(itemType=$itemType, text=$text)"
    }
}
