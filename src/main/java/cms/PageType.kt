package cms

/**
 * The kinds of CMS page by the pageType value the content gives them.
 */
enum class PageType(val value: String) {
    PAGE_PARENT_KEY("parent"),
    PAGE_PAGE_KEY("page"),
    PAGE_SIZEGUIDE_KEY("sizeguide"),
    PAGE_WEBLINK_KEY("weblink"),
    PAGE_BROWSERLINK_KEY("browserlink"),
    PAGE_DEEPLINK_KEY("deeplink"),
    PAGE_PRODUCT("product"),
    PAGE_MEDALLIA("medallia"),
    PAGE_NOTIFICATIONS("notifications"),
    PAGE_LOGOUT_KEY("logout");

    val type: String
        get() = value
}
