/*
 * Index-to-key function for a lazy list that reads the item and returns null.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

class ItemKeyProvider(
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
