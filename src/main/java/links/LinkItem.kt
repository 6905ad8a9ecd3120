package links

/**
 * A row that carries a link; a null link makes its click do nothing.
 */
class LinkItem(val link: String?)
