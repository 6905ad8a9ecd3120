package uk.co.ralvavio.nbrownapp.ui.html

/** A node of the parsed HTML tree: the handlers and containers hold nodes as the renderers that draw them. */
typealias HtmlNode = HtmlRenderer
