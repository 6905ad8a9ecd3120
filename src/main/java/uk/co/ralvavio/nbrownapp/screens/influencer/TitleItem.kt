/*
 * A list item with a title and a fixed type of 4. Equality and hashing both depend only on the
 * title.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

class TitleItem(val title: String) : ListItem {
    override fun getType(): Int = 4
    /**
     * Equality compares the titles; the type is always 4.
     */
    override fun equals(other: Any?): Boolean {
        return other is TitleItem && other.title == title
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // The type is constant, so it shifts every hash by the same amount. For example, "A" gives
        // 31 * 65 + 4 = 2019.
        result = 31 * result + getType()
        return result
    }
}
