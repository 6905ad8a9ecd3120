/*
 * Base for HTML elements that hold child renderers, with a recursive pass that drops childless
 * containers from the tree.
 */
package uk.co.ralvavio.nbrownapp.ui.html

abstract class ElementContainer(
    parent: ElementContainer?,
    name: String,
    val styles: List<String>,
    val children: MutableList<HtmlRenderer>
) : HtmlRenderer(parent) {
    fun trimEmptyChildren() {
        children.removeAll(EmptyElementFilter)
        children.filterIsInstance<ElementContainer>().forEach { child ->
            child.trimEmptyChildren()
        }
    }
}
