/*
 * Maps every address, null included, to null, so all items share the same content type.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

object NullResultMapper : (Any?) -> Any? {
    override fun invoke(address: Any?): Any? = null
}
