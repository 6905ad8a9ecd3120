/*
 * Turns a list index into a content type by applying contentType to items[index]. An out-of-range
 * index throws.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

internal class IndexedItemLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
