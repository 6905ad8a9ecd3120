package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets

// Maps a lazy list index to the content type of the item at that index.
internal class ItemContentTypeLambda(
    private val contentType: (PdpComponent) -> Any?,
    private val items: List<PdpComponent>
) : (Int) -> Any? {
    /**
     * The index must be below items.size, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType(
            items[index],
        )
    }
}
