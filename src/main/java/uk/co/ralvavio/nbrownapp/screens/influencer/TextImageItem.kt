package uk.co.ralvavio.nbrownapp.screens.influencer

class TextImageItem(val text: String, val imageUrl: String) : ListItem {
    /**
     * Type 2 marks a quote; the page builder checks this type for the last item.
     */
    override fun getType(): Int = 2

    /**
     * Equality compares hash codes, which cover text, image URL and type.
     */
    override fun equals(other: Any?): Boolean = other is TextImageItem && other.hashCode() == hashCode()

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + getType()
        return result
    }
}
