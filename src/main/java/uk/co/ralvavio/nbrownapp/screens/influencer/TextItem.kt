/*
 * List item whose view type is supplied by the caller; equality and hashing cover that type, the
 * name and the optional action URL.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

class TextItem(private val itemType: Int, val name: String, val actionUrl: String?) : ListItem {
    override fun getType(): Int = itemType
    override fun equals(other: Any?): Boolean = other is TextItem && other.itemType == itemType && other.name == name && other.actionUrl == actionUrl

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (actionUrl?.hashCode() ?: 0)
        result = 31 * result + itemType
        return result
    }
}
