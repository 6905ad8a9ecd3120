/*
 * Lists the home feed view types with their integer values, which skip 2 and 4. Only the two CTA
 * entries carry a type string, and the rest default to null.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

enum class HomeFeedViewType(val value: Int, val type: String? = null) {
    VIEW_TYPE_BANNER(0),
    VIEW_TYPE_RECENTLY_VIEWED(1),
    VIEW_TYPE_IMAGE_CAROUSEL(3),
    VIEW_TYPE_VIDEO_BANNER(5),
    VIEW_TYPE_INFLUENCER_CAROUSEL(6),
    VIEW_TYPE_SKU_CAROUSEL(7),
    VIEW_TYPE_BLOOMREACH_CAROUSEL(8),
    VIEW_TYPE_HEADER_IMAGE(9),
    VIEW_TYPE_TITLE(10), VIEW_TYPE_DESC(11), VIEW_TYPE_IMAGE(12),
    VIEW_TYPE_CTA_BTN(13, "ctaButton"),
    VIEW_TYPE_CTA_TWO_BTNS(14, "twoCtaButtonsAndText"),

    DUMMY_HOME_PAGE_VIEW(15),
}
