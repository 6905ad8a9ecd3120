package actions

/**
 * The host of the wishlist screen, whose navigator its actions use: the app's activities ([BaseActivity]
 * implements it), as every caller casts it to one.
 */
interface WishlistActions
