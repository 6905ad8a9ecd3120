/*
 * List item for a single image URL with view type 6; equality and hashing use the URL and that
 * type.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

class ImageItem(val imageUrl: String) : ListItem {
    override fun getType(): Int = 6

    override fun equals(other: Any?): Boolean = other is ImageItem && other.imageUrl == imageUrl && other.getType() == getType()

    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = 31 * result + getType()
        return result
    }
}
