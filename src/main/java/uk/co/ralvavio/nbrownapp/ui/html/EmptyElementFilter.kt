/*
 * Predicate that matches containers with no children; leaf renderers never match.
 */
package uk.co.ralvavio.nbrownapp.ui.html

internal object EmptyElementFilter : (HtmlRenderer) -> Boolean {
    override fun invoke(child: HtmlRenderer): Boolean {
        return child is ElementContainer && child.children.isEmpty()
    }
}
