package promo

/**
 * The promo banner a listing page shows: the offer code to copy, its text and the terms link.
 */
data class PromoBannerData(val code: String, val title: String, val linkUrl: String)
