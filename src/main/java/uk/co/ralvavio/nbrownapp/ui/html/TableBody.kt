/*
 * Table body that renders exactly like a Block and adds no behaviour of its own.
 */
package uk.co.ralvavio.nbrownapp.ui.html

class TableBody(
    parent: ElementContainer?,
    name: String,
    styles: List<String>,
    children: MutableList<HtmlRenderer> = mutableListOf()
) : Block(parent, name, styles, children)
