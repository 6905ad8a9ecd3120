/*
 * Holds string resource ids as static ints. Two are fixed hex numbers, and the rest are copied
 * from the generated R.string class when this class is first loaded. None of the fields is final,
 * so any code can overwrite an id and every later reader sees the new value.
 */
package uk.co.ralvavio.nbrownapp;

/**
 * String resource ids.
 */
public final class StringResources {

	/**
	 * String id for items_removed
	 */
	public static int items_removed = 0x7f110000;

	/**
	 * String id for see_products
	 */
	public static int see_products = 0x7f110002;

	/**
	 * From here on, each field reads its value from R.string during class initialization instead
	 * of holding a literal. It therefore follows whatever id the build assigns rather than a
	 * number fixed in this file.
	 */
	public static int EMAIL_TEXT_TYPE = R.string.EMAIL_TEXT_TYPE;

	public static int MAIL_TO_URI_FORMAT = R.string.MAIL_TO_URI_FORMAT;

	public static int add_item_to_wishlist_instead = R.string.add_item_to_wishlist_instead;

	public static int already_signed_up_loyalty = R.string.already_signed_up_loyalty;

	public static int copy_code = R.string.copy_code;

	public static int copy_success = R.string.copy_success;

	public static int delivered_by = R.string.delivered_by;

	public static int error_cancel_action = R.string.error_cancel_action;

	public static int error_no_browser_installed = R.string.error_no_browser_installed;

	public static int error_retry_action = R.string.error_retry_action;

	public static int estimated_delivery = R.string.estimated_delivery;

	public static int general_error_network = R.string.general_error_network;

	public static int join_loyalty = R.string.join_loyalty;

	public static int login_cancelled = R.string.login_cancelled;

	public static int logout_success = R.string.logout_success;

	public static int need_an_account = R.string.need_an_account;

	public static int page_unavailable_message = R.string.page_unavailable_message;

	public static int pay_by_gpay = R.string.pay_by_gpay;

	public static int rewards_follow_link = R.string.rewards_follow_link;

	public static int rewards_get_promo_code = R.string.rewards_get_promo_code;

	public static int rewards_redeemed_already = R.string.rewards_redeemed_already;

	public static int rewards_shop_now = R.string.rewards_shop_now;

	public static int search = R.string.search;

	public static int something_went_wrong = R.string.something_went_wrong;

	public static int thanks_for_entering_message = R.string.thanks_for_entering_message;

	public static int you_have_no_recent_searches = R.string.you_have_no_recent_searches;

	/**
	 * Last R.string-backed entry; new ids follow the same pattern to keep matching the generated
	 * table.
	 */
	public static int your_payment_of = R.string.your_payment_of;
	
	/**
	 * The private constructor blocks instantiation, since the class only carries static fields.
	 */
	private StringResources() {
	}
}
