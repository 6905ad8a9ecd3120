/*
 * Gives the content type for a list position by looking up that item and passing it to
 * contentType.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

class ItemContentMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * items[index] throws IndexOutOfBoundsException for an index outside 0 until items.size.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
