package uk.co.ralvavio.nbrownapp.screens.influencer

class TextImageItem(val text: String, val imageUrl: String) : ListItem {
    /**
     * Type 2 marks a quote; the page builder checks this type for the last item.
     */
    override fun getType(): Int = 2

    /**
     * Equality compares the text and the image URL; the type is always 2.
     */
    override fun equals(other: Any?): Boolean = other is TextImageItem && other.text == text && other.imageUrl == imageUrl

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + getType()
        return result
    }
}
