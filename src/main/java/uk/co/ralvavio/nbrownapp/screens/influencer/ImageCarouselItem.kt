package uk.co.ralvavio.nbrownapp.screens.influencer

class ImageCarouselItem(val imageUrls: List<String>) : ListItem {
    override fun getType(): Int = viewType

    private val viewType: Int = 0x5

    override fun equals(other: Any?): Boolean {
        // Equality compares the URL list, including its order, and the
        // type.
        return other is ImageCarouselItem && other.imageUrls == imageUrls && other.viewType == viewType
    }

    override fun hashCode(): Int {
        var result = imageUrls.hashCode()
        // With the type always 0x5, the hash is 31 × the list's hash + 5.
        result = 31 * result + viewType
        return result
    }
}
