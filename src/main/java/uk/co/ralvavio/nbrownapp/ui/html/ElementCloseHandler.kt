/*
 * Handles a closing tag by moving the shared open-element reference up to its parent. When the
 * closed element has no parent, it is passed to onComplete as a finished tree instead.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import kotlin.jvm.internal.Ref

class ElementCloseHandler(
    private val openElement: Ref.ObjectRef<ElementContainer?>,
    private val onComplete: (HtmlNode) -> Unit
) : (String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Boolean) {
        val curNode = openElement.element
        if (curNode != null && curNode.parent == null) {
            // The top-level element has been closed
            onComplete(curNode)
        } else {
            // If nothing is open, the reference stays null.
            openElement.element = curNode?.parent
        }
    }
}
