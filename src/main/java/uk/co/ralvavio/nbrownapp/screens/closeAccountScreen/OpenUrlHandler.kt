/*
 * Casts the value to a String and asks the fragment to open it.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

class OpenUrlHandler(private val fragment: CloseAccountFragment)  : (Any?) -> Unit {
    override fun invoke(url: Any?) {
    fragment.openUrl(url as String)
    }
}
