/*
 * Exposes the int ids of the app's string resources through public static fields. Each field is
 * copied from the R.string member of the same name when the class is first initialized. Code
 * elsewhere reads a field and hands the int to an Android API that resolves the text, so this
 * class needs no Context and keeps no state besides those ints. Where resources come in pairs or
 * families, such as _debug twins, _display and _read forms or numbered variants, each member is a
 * field of its own and nothing here picks one. None of the fields is final, so none is a
 * compile-time constant, and javac does not inline their values into callers.
 */
package uk.co.ralvavio.nbrownapp;

/**
 * Holds the int ids of string resources under plain static fields, one per R.string entry, each
 * field named exactly as its resource. A field stores only the id; the text comes from
 * Context.getString or Resources.getString at runtime, and an id with no matching resource makes
 * those calls throw Resources.NotFoundException. Entries follow ASCII order of name. Upper-case
 * names come first, and '_' sorts before lower-case letters, so "the" < "the_benefits" <
 * "there_was_an_error...". "zaldeNexApplicationName" comes before "zaldenexLocale" because 'F' sorts
 * before 'f'. Putting a new entry in its sorted place keeps the list searchable and diffs small.
 */
public final class StringResourceIds {

    /**
     * Being private, this constructor also stops javac from generating a public no-argument one.
     * With the class declared final, outside code can neither create nor extend it. Every field is
     * therefore reached through the class name, as in StringResourceIds.add_item_to_bag, and there
     * is no instance state to set up or share.
     */
    private StringResourceIds() {
        // avoid instantiation
    }

    /**
     * Upper-case names carry over unchanged because each field must name the generated R.string
     * member letter for letter. If the resource is renamed or deleted,
     * R.string.ADDRESS_NOT_FOUND_ERROR no longer exists and this line stops compiling. That points
     * at the stale field here, before any caller runs and before any lookup could fail at runtime.
     */
    public static int ADDRESS_NOT_FOUND_ERROR = R.string.ADDRESS_NOT_FOUND_ERROR;

    /**
     * EMAIL_TEXT_TYPE and MAIL_TO_URI_FORMAT keep their upper case for the same reason. Only the
     * R.string name decides a field's spelling, so a lowercase alias here would need a lowercase
     * resource of its own; otherwise the right-hand side would not compile.
     */
    public static int EMAIL_TEXT_TYPE = R.string.EMAIL_TEXT_TYPE;

    public static int MAIL_TO_URI_FORMAT = R.string.MAIL_TO_URI_FORMAT;

    /**
     * account, account_balance, account_number and account_tile share a prefix, but each is a
     * separate resource with its own id. The prefix only groups them in this list and sets up no
     * link in R, so editing the text behind one leaves the others unchanged.
     */
    public static int account = R.string.account;

    public static int account_balance = R.string.account_balance;

    /**
     * TextView.setText(int) and Toast.makeText(Context, int, int) take an id like this one and
     * resolve it themselves. View.setContentDescription accepts only a CharSequence, so an id
     * bound for that call must first go through getString. Passing
     * String.valueOf(account_notification_accessible) instead would show the digits of the id, not
     * its text.
     */
    public static int account_notification_accessible = R.string.account_notification_accessible;

    public static int account_number = R.string.account_number;

    public static int account_tile = R.string.account_tile;

    public static int add_be_unlimited_delivery = R.string.add_be_unlimited_delivery;

    public static int add_delivery_instructions = R.string.add_delivery_instructions;

    public static int add_item_to_bag = R.string.add_item_to_bag;

    public static int add_item_to_wishlist_instead = R.string.add_item_to_wishlist_instead;

    public static int add_new_card = R.string.add_new_card;

    /**
     * add_to_bag_out_of_stock is separate from out_of_stock, out_of_stock_title,
     * out_of_stock_warning and pdp_out_of_stock_message further down. The class gives no fallback
     * between them, so a caller that wants one of those texts names that field directly.
     */
    public static int add_to_bag_out_of_stock = R.string.add_to_bag_out_of_stock;

    public static int add_to_wish_list_accessible = R.string.add_to_wish_list_accessible;

    public static int add_unlimited_delivery = R.string.add_unlimited_delivery;

    public static int add_unlimited_delivery_instructions = R.string.add_unlimited_delivery_instructions;

    /**
     * added_to_bag and added_to_wish_list are two ids, and a caller picks one with its own if or
     * lookup. A switch whose case labels are these fields will not compile, because a non-final
     * static int is not a constant expression.
     */
    public static int added_to_bag = R.string.added_to_bag;

    public static int added_to_wish_list = R.string.added_to_wish_list;

    public static int address_add_new = R.string.address_add_new;

    public static int address_auto_cannot_find = R.string.address_auto_cannot_find;

    public static int address_auto_hint = R.string.address_auto_hint;

    public static int address_auto_title = R.string.address_auto_title;

    public static int address_change_address = R.string.address_change_address;

    public static int address_city = R.string.address_city;

    public static int address_confirm_delivery_address = R.string.address_confirm_delivery_address;

    public static int address_country = R.string.address_country;

    public static int address_county = R.string.address_county;

    public static int address_delivery_address = R.string.address_delivery_address;

    public static int address_description = R.string.address_description;

    public static int address_description_hint_text = R.string.address_description_hint_text;

    public static int address_edit_address = R.string.address_edit_address;

    public static int address_eircode = R.string.address_eircode;

    /**
     * address_enter_manually and address_enter_manually_title are two ids. A screen that shows
     * both a control and a heading for manual entry looks up each one. The _title suffix is part
     * of the resource name and is not a modifier applied at runtime.
     */
    public static int address_enter_manually = R.string.address_enter_manually;

    public static int address_enter_manually_title = R.string.address_enter_manually_title;

    /**
     * Each address_error_* id is its own resource, distinct from the label id that shares its
     * tail. address_error_city and address_city resolve to different text, so a form field that
     * shows both its label and its error looks up two ids.
     */
    public static int address_error_address = R.string.address_error_address;

    public static int address_error_city = R.string.address_error_city;

    public static int address_error_country = R.string.address_error_country;

    public static int address_error_county = R.string.address_error_county;

    /**
     * The delivery-address errors come as _empty and _unconfirm, two ids for two cases. This class
     * holds no rule saying which applies, so the code that checks an address decides the case and
     * passes the matching field.
     */
    public static int address_error_delivery_address_empty = R.string.address_error_delivery_address_empty;

    public static int address_error_delivery_address_unconfirm = R.string.address_error_delivery_address_unconfirm;

    public static int address_error_description = R.string.address_error_description;

    public static int address_error_house_or_flat = R.string.address_error_house_or_flat;

    public static int address_error_postcode = R.string.address_error_postcode;

    public static int address_error_recipient = R.string.address_error_recipient;

    public static int address_error_street = R.string.address_error_street;

    public static int address_error_town_or_city = R.string.address_error_town_or_city;

    public static int address_flat_number = R.string.address_flat_number;

    public static int address_house_name = R.string.address_house_name;

    public static int address_house_number = R.string.address_house_number;

    /**
     * address_line1, address_line2 and address_line3 are three named fields, not an array. Code
     * that loops over address lines needs its own table, for example int[] lines = {address_line1,
     * address_line2, address_line3}. In that table index 0 gives address_line1 and index 2 gives
     * address_line3, while index 3 throws ArrayIndexOutOfBoundsException.
     */
    public static int address_line1 = R.string.address_line1;

    public static int address_line2 = R.string.address_line2;

    public static int address_line3 = R.string.address_line3;

    public static int address_postcode = R.string.address_postcode;

    public static int address_recipient = R.string.address_recipient;

    public static int address_street = R.string.address_street;

    public static int address_title_optional = R.string.address_title_optional;

    public static int address_town_or_city = R.string.address_town_or_city;

    public static int address_use_this = R.string.address_use_this;

    public static int address_your_address = R.string.address_your_address;

    /**
     * allow and deny, like yes and no further down, are independent ids, and pairing them in a
     * dialog is up to the caller. Each can be passed straight to a builder method that takes a
     * resource id, such as AlertDialog.Builder.setPositiveButton(int, listener), without a
     * separate getString call.
     */
    public static int allow = R.string.allow;

    public static int already_have_an_account = R.string.already_have_an_account;

    public static int already_have_unlimited_delivery = R.string.already_have_unlimited_delivery;

    public static int already_signed_up_loyalty = R.string.already_signed_up_loyalty;

    /**
     * The dorrano group that follows is placed between amend_product_bag and
     * app_check_application_id. A field is therefore found more surely by searching for its name
     * than by its expected place in the list. Adding a second field with a name already used here
     * would not compile.
     */
    public static int amend_product_bag = R.string.amend_product_bag;

    /**
     * Each of the dorrano values has a _debug twin with its own, separate id. This class exposes
     * both ids and picks neither. Code that reads them decides which one a build uses, so a change
     * to one value does not carry over to its twin.
     */
    public static int dorrano_access_key = R.string.dorrano_access_key;

    public static int dorrano_access_key_debug = R.string.dorrano_access_key_debug;

    public static int dorrano_region = R.string.dorrano_region;

    public static int dorrano_region_debug = R.string.dorrano_region_debug;

    public static int dorrano_secret_key = R.string.dorrano_secret_key;

    public static int dorrano_secret_key_debug = R.string.dorrano_secret_key_debug;

    public static int app_check_application_id = R.string.app_check_application_id;

    public static int app_name = R.string.app_name;

    public static int app_redirect_uri = R.string.app_redirect_uri;

    public static int app_update_available = R.string.app_update_available;

    public static int apply = R.string.apply;

    public static int apps_flyer_dev_key = R.string.apps_flyer_dev_key;

    public static int are_you_sure = R.string.are_you_sure;

    public static int available_to_spend = R.string.available_to_spend;

    public static int back_accessible = R.string.back_accessible;

    public static int bag = R.string.bag;

    public static int bag_accessible = R.string.bag_accessible;

    public static int bag_colour_size = R.string.bag_colour_size;

    public static int bag_item_removed = R.string.bag_item_removed;

    /**
     * bag_qty_display and bag_qty_read are two ids for what one might expect to be a single text.
     * A caller that sets both the visible text and the spoken description of one view can pass the
     * _display id to setText and the resolved _read text to setContentDescription. Changing one
     * resource leaves the other as it was.
     */
    public static int bag_qty_display = R.string.bag_qty_display;

    public static int bag_qty_read = R.string.bag_qty_read;

    public static int balance_after_payment = R.string.balance_after_payment;

    public static int bazaar_shared_secret_key = R.string.bazaar_shared_secret_key;

    public static int bazaar_voice_api_token = R.string.bazaar_voice_api_token;

    public static int be_inspired_desc = R.string.be_inspired_desc;

    public static int be_inspired_thumbnail_image_content_desc = R.string.be_inspired_thumbnail_image_content_desc;

    public static int be_inspired_title = R.string.be_inspired_title;

    public static int be_unlimited_title = R.string.be_unlimited_title;

    /**
     * between_min_and_max_payment_desc sits here under b, while less_than_min_payment_desc and
     * more_than_max_payment_desc sit under l and m. The three are independent ids, and this class
     * holds no bounds or comparison, so the code that checks an amount chooses which one to show.
     */
    public static int between_min_and_max_payment_desc = R.string.between_min_and_max_payment_desc;

    public static int bff_safetynet_api_key = R.string.bff_safetynet_api_key;

    public static int bulky_delivery = R.string.bulky_delivery;

    public static int cancel_make_a_payment = R.string.cancel_make_a_payment;

    public static int card_expiry_text = R.string.card_expiry_text;

    public static int care_instructions = R.string.care_instructions;

    public static int carousel_empty_bag_title_recently_viewed = R.string.carousel_empty_bag_title_recently_viewed;

    public static int carousel_empty_bag_title_wishlist = R.string.carousel_empty_bag_title_wishlist;

    /**
     * The six cart_service_error_* ids cover separate cases, and this class has no table from a
     * service error to one of them. A caller that maps error codes to text keeps that mapping
     * itself, and general_error is also present as its own unrelated id.
     */
    public static int cart_service_error_limit_exceed = R.string.cart_service_error_limit_exceed;

    public static int cart_service_error_product_not_exist = R.string.cart_service_error_product_not_exist;

    public static int cart_service_error_promo_already_applied = R.string.cart_service_error_promo_already_applied;

    public static int cart_service_error_promo_cannot_use = R.string.cart_service_error_promo_cannot_use;

    public static int cart_service_error_promo_expired = R.string.cart_service_error_promo_expired;

    public static int cart_service_error_promo_invalid = R.string.cart_service_error_promo_invalid;

    public static int change = R.string.change;

    public static int change_amount = R.string.change_amount;

    public static int change_colour = R.string.change_colour;

    public static int change_delivery_option = R.string.change_delivery_option;

    public static int change_details_btn = R.string.change_details_btn;

    public static int change_details_delivery_method = R.string.change_details_delivery_method;

    public static int change_details_title = R.string.change_details_title;

    public static int change_size = R.string.change_size;

    public static int checkout = R.string.checkout;

    public static int checkout_disabled = R.string.checkout_disabled;

    public static int checkout_total = R.string.checkout_total;

    public static int choose_amount = R.string.choose_amount;

    public static int choose_delivery_method = R.string.choose_delivery_method;

    public static int choose_make_a_payment_method = R.string.choose_make_a_payment_method;

    public static int choose_payment_method = R.string.choose_payment_method;

    public static int clear = R.string.clear;

    public static int clear_accessible = R.string.clear_accessible;

    public static int clear_all = R.string.clear_all;

    public static int clear_rating = R.string.clear_rating;

    public static int click_and_collect_msg = R.string.click_and_collect_msg;

    public static int click_and_collect_not_available = R.string.click_and_collect_not_available;

    public static int close = R.string.close;

    public static int close_image = R.string.close_image;

    public static int colour_selector_title = R.string.colour_selector_title;

    public static int com_google_firebase_crashlytics_mapping_file_id = R.string.com_google_firebase_crashlytics_mapping_file_id;

    public static int competition_description_title = R.string.competition_description_title;

    public static int complete_the_set_carousel_subtitle = R.string.complete_the_set_carousel_subtitle;

    public static int complete_the_set_carousel_title = R.string.complete_the_set_carousel_title;

    public static int confirm_and_pay = R.string.confirm_and_pay;

    /**
     * confirmation_pay_card, _credit, _gpay, _part and _part_gpay are five separate ids. part_gpay
     * is its own resource, not text built at runtime by joining the part and gpay strings. A
     * caller that chooses by payment type picks exactly one of the five.
     */
    public static int confirmation_pay_card = R.string.confirmation_pay_card;

    public static int confirmation_pay_credit = R.string.confirmation_pay_credit;

    public static int confirmation_pay_gpay = R.string.confirmation_pay_gpay;

    public static int confirmation_pay_part = R.string.confirmation_pay_part;

    public static int confirmation_pay_part_gpay = R.string.confirmation_pay_part_gpay;

    public static int contact_us = R.string.contact_us;

    public static int continue_shopping = R.string.continue_shopping;

    /**
     * The field is continue_text rather than continue because continue is a Java keyword. Since
     * the field must match the R.string name, the resource itself carries the _text suffix as
     * well; renaming it to plain continue would leave no legal Java identifier for R to generate.
     */
    public static int continue_text = R.string.continue_text;

    public static int continue_to_payment = R.string.continue_to_payment;

    public static int copy_code = R.string.copy_code;

    public static int copy_success = R.string.copy_success;

    public static int create_account = R.string.create_account;

    public static int create_an_account = R.string.create_an_account;

    public static int currency_symbol = R.string.currency_symbol;

    public static int current_balance = R.string.current_balance;

    public static int current_payment_advise_text = R.string.current_payment_advise_text;

    public static int customer_reviews = R.string.customer_reviews;

    public static int data_not_found = R.string.data_not_found;

    /**
     * debug_tracking_id here and live_tracking_id under l are a pair kept apart by their names.
     * The class exposes both and chooses neither, so the code that reads them decides which build
     * uses which.
     */
    public static int debug_tracking_id = R.string.debug_tracking_id;

    /**
     * default_message_forced_upgrade and default_message_recommended_upgrade are two ids for two
     * cases. app_update_available, download_update, suggested_update_text and upgrade_available
     * sit elsewhere in the list as further separate ids, so changing the wording of an update
     * prompt can mean editing more than one resource.
     */
    public static int default_message_forced_upgrade = R.string.default_message_forced_upgrade;

    public static int default_message_recommended_upgrade = R.string.default_message_recommended_upgrade;

    public static int default_web_client_id = R.string.default_web_client_id;

    public static int delete_accessible = R.string.delete_accessible;

    public static int delivered_by = R.string.delivered_by;

    public static int delivery = R.string.delivery;

    public static int delivery_address = R.string.delivery_address;

    public static int delivery_address_required = R.string.delivery_address_required;

    public static int delivery_agreement_hint = R.string.delivery_agreement_hint;

    public static int delivery_cc_address = R.string.delivery_cc_address;

    public static int delivery_cc_already_use_my_location = R.string.delivery_cc_already_use_my_location;

    public static int delivery_cc_enter_postcode = R.string.delivery_cc_enter_postcode;

    /**
     * delivery_cc_error_empty_result_nextline and _singleline are two resources. The suffix only
     * tells them apart and does not reformat text at runtime, so whatever line layout each shows
     * lives in its own resource text.
     */
    public static int delivery_cc_error_empty_result_nextline = R.string.delivery_cc_error_empty_result_nextline;

    public static int delivery_cc_error_empty_result_singleline = R.string.delivery_cc_error_empty_result_singleline;

    public static int delivery_cc_error_get_location = R.string.delivery_cc_error_get_location;

    public static int delivery_cc_error_location_fail = R.string.delivery_cc_error_location_fail;

    public static int delivery_cc_error_postcode = R.string.delivery_cc_error_postcode;

    public static int delivery_cc_error_required = R.string.delivery_cc_error_required;

    public static int delivery_cc_hermes_content_description = R.string.delivery_cc_hermes_content_description;

    public static int delivery_cc_listview = R.string.delivery_cc_listview;

    public static int delivery_cc_location_permission_always_denied = R.string.delivery_cc_location_permission_always_denied;

    public static int delivery_cc_map_and_opening = R.string.delivery_cc_map_and_opening;

    public static int delivery_cc_mapview = R.string.delivery_cc_mapview;

    public static int delivery_cc_miles = R.string.delivery_cc_miles;

    public static int delivery_cc_my_location = R.string.delivery_cc_my_location;

    public static int delivery_cc_no_result = R.string.delivery_cc_no_result;

    public static int delivery_cc_opening = R.string.delivery_cc_opening;

    public static int delivery_cc_require_location_permission = R.string.delivery_cc_require_location_permission;

    public static int delivery_cc_result_for = R.string.delivery_cc_result_for;

    public static int delivery_cc_title = R.string.delivery_cc_title;

    public static int delivery_cc_try_another_postcode = R.string.delivery_cc_try_another_postcode;

    public static int delivery_cc_use_my_location = R.string.delivery_cc_use_my_location;

    /**
     * When an id goes through getString(id, formatArgs), its text is run through String.format.
     * Too few arguments for its placeholders throws MissingFormatArgumentException, while extra
     * arguments are ignored. For example, text holding %1$s with no arguments throws, and the same
     * text given two arguments uses only the first.
     */
    public static int delivery_charge_format = R.string.delivery_charge_format;

    public static int delivery_collection_point = R.string.delivery_collection_point;

    /**
     * This is another _display and _read pair, split the same way as the bag quantity ids.
     * delivery_nominated_subtext and delivery_standard_subtext have no such pair, so a caller uses
     * one id for both purposes there.
     */
    public static int delivery_express_subtext_display = R.string.delivery_express_subtext_display;

    public static int delivery_express_subtext_read = R.string.delivery_express_subtext_read;

    public static int delivery_free = R.string.delivery_free;

    public static int delivery_info = R.string.delivery_info;

    public static int delivery_info_subtitle = R.string.delivery_info_subtitle;

    public static int delivery_info_subtitle_expiring_soon = R.string.delivery_info_subtitle_expiring_soon;

    public static int delivery_info_title = R.string.delivery_info_title;

    public static int delivery_information = R.string.delivery_information;

    public static int delivery_instructions = R.string.delivery_instructions;

    public static int delivery_instructions_confirm = R.string.delivery_instructions_confirm;

    public static int delivery_instructions_other = R.string.delivery_instructions_other;

    public static int delivery_method = R.string.delivery_method;

    public static int delivery_mock_desc = R.string.delivery_mock_desc;

    public static int delivery_mock_title = R.string.delivery_mock_title;

    public static int delivery_msg = R.string.delivery_msg;

    public static int delivery_nominated_subtext = R.string.delivery_nominated_subtext;

    public static int delivery_option_error_required = R.string.delivery_option_error_required;

    public static int delivery_option_price = R.string.delivery_option_price;

    public static int delivery_optional = R.string.delivery_optional;

    public static int delivery_options_available_checkout = R.string.delivery_options_available_checkout;

    /**
     * delivery_pdp_days_remaining and its _brackets form are two ids, and choosing the bracketed
     * one is up to the caller. There is no flag or parameter in this class that switches between
     * them.
     */
    public static int delivery_pdp_days_remaining = R.string.delivery_pdp_days_remaining;

    public static int delivery_pdp_days_remaining_brackets = R.string.delivery_pdp_days_remaining_brackets;

    public static int delivery_pdp_price_format = R.string.delivery_pdp_price_format;

    public static int delivery_policy = R.string.delivery_policy;

    public static int delivery_return = R.string.delivery_return;

    public static int delivery_standard_subtext = R.string.delivery_standard_subtext;

    public static int delivery_step = R.string.delivery_step;

    public static int delivery_subscription_already_active = R.string.delivery_subscription_already_active;

    public static int delivery_subscription_in_bag_already = R.string.delivery_subscription_in_bag_already;

    public static int delivery_subscription_price = R.string.delivery_subscription_price;

    public static int delivery_time_format = R.string.delivery_time_format;

    public static int delivery_title_expiring_soon = R.string.delivery_title_expiring_soon;

    public static int deny = R.string.deny;

    public static int description = R.string.description;

    public static int details = R.string.details;

    public static int dimensions = R.string.dimensions;

    public static int dispatched_from_the_supplier = R.string.dispatched_from_the_supplier;

    public static int download_update = R.string.download_update;

    public static int edit_bag = R.string.edit_bag;

    public static int edit_billing_address = R.string.edit_billing_address;

    public static int edit_item = R.string.edit_item;

    public static int email_confirmation = R.string.email_confirmation;

    public static int email_or_account = R.string.email_or_account;

    public static int empty_wishlist_carousel_subtitle = R.string.empty_wishlist_carousel_subtitle;

    public static int empty_wishlist_carousel_title = R.string.empty_wishlist_carousel_title;

    public static int enter_competition = R.string.enter_competition;

    public static int error_adding_size = R.string.error_adding_size;

    public static int error_address_missing_mandatory_field_values = R.string.error_address_missing_mandatory_field_values;

    public static int error_bag_limit_reached_unlimited_delivery = R.string.error_bag_limit_reached_unlimited_delivery;

    public static int error_bag_limit_reached_wishlist = R.string.error_bag_limit_reached_wishlist;

    public static int error_box_title = R.string.error_box_title;

    public static int error_cancel_action = R.string.error_cancel_action;

    public static int error_connecting_to_server = R.string.error_connecting_to_server;

    public static int error_loading_banner = R.string.error_loading_banner;

    public static int error_no_browser_installed = R.string.error_no_browser_installed;

    public static int error_nominated_day_delivery_date_no_longer_available = R.string.error_nominated_day_delivery_date_no_longer_available;

    public static int error_nominated_day_delivery_date_not_selected = R.string.error_nominated_day_delivery_date_not_selected;

    public static int error_problems_with_connection = R.string.error_problems_with_connection;

    public static int error_retry_action = R.string.error_retry_action;

    public static int estimated_delivery = R.string.estimated_delivery;

    public static int excluding_delivery = R.string.excluding_delivery;

    public static int exit_checkout_msg = R.string.exit_checkout_msg;

    public static int exit_make_a_payment = R.string.exit_make_a_payment;

    public static int exit_make_a_payment_msg = R.string.exit_make_a_payment_msg;

    /**
     * expires and expires_with_date are separate resources. Calling getString(expires, someDate)
     * still runs without error: if that text has no placeholder, String.format ignores the extra
     * argument, so the date silently does not appear.
     */
    public static int expires = R.string.expires;

    public static int expires_with_date = R.string.expires_with_date;

    public static int expiring_soon = R.string.expiring_soon;

    public static int expiry_date = R.string.expiry_date;

    public static int feedback = R.string.feedback;

    public static int file_download_message = R.string.file_download_message;

    public static int filter = R.string.filter;

    /**
     * filter_with_count is a separate resource from filter. A count of zero does not switch ids on
     * its own, so a caller that shows plain filter for zero and filter_with_count otherwise makes
     * that check itself.
     */
    public static int filter_with_count = R.string.filter_with_count;

    public static int firebase_database_url = R.string.firebase_database_url;

    public static int for_full_details = R.string.for_full_details;

    public static int forgotten_account = R.string.forgotten_account;

    public static int forgotten_password = R.string.forgotten_password;

    public static int free_gift = R.string.free_gift;

    public static int full_balance = R.string.full_balance;

    public static int full_payment = R.string.full_payment;

    public static int full_payment_message = R.string.full_payment_message;

    /**
     * gcm_defaultSenderId keeps its mixed case because Java names are case-sensitive and R keeps
     * the resource name as written. A field initialised from R.string.gcm_defaultsenderid would
     * not compile, because no such member exists.
     */
    public static int gcm_defaultSenderId = R.string.gcm_defaultSenderId;

    /**
     * general_error and general_error_network are two ids. error_connecting_to_server,
     * error_problems_with_connection, no_internet and something_went_wrong are further separate
     * ones, and nothing here decides which error text a given failure shows.
     */
    public static int general_error = R.string.general_error;

    public static int general_error_network = R.string.general_error_network;

    public static int get_more_inspiration_btn_text = R.string.get_more_inspiration_btn_text;

    public static int glassbox_app_id = R.string.glassbox_app_id;

    public static int go_to_app_permissions = R.string.go_to_app_permissions;

    public static int go_to_my_account = R.string.go_to_my_account;

    public static int go_to_payment = R.string.go_to_payment;

    public static int google_api_key = R.string.google_api_key;

    public static int google_app_id = R.string.google_app_id;

    public static int google_crash_reporting_api_key = R.string.google_crash_reporting_api_key;

    public static int google_storage_bucket = R.string.google_storage_bucket;

    public static int got_it = R.string.got_it;

    public static int goto_website = R.string.goto_website;

    public static int gpay_selected_message = R.string.gpay_selected_message;

    public static int home = R.string.home;

    public static int host = R.string.host;

    public static int house_number_or_name = R.string.house_number_or_name;

    public static int i_accept = R.string.i_accept;

    public static int image_chooser = R.string.image_chooser;

    public static int in_category = R.string.in_category;

    public static int item_delivery_supplement_text = R.string.item_delivery_supplement_text;

    public static int item_saved = R.string.item_saved;

    public static int items_not_eligible = R.string.items_not_eligible;

    public static int join_loyalty = R.string.join_loyalty;

    public static int large_item_info = R.string.large_item_info;

    public static int leave_feedback = R.string.leave_feedback;

    public static int leave_feedback_email = R.string.leave_feedback_email;

    public static int leave_feedback_msg = R.string.leave_feedback_msg;

    public static int leave_with_neighbour = R.string.leave_with_neighbour;

    /**
     * legacy_delivery_charge_format and delivery_charge_format are both kept as fields. Each
     * resolves its own resource, and the class picks neither, so a caller that formats a delivery
     * charge names the one it needs.
     */
    public static int legacy_delivery_charge_format = R.string.legacy_delivery_charge_format;

    public static int less_than_min_payment_desc = R.string.less_than_min_payment_desc;

    /**
     * This is the live counterpart of debug_tracking_id, which is listed much earlier. The pair is
     * separated only by alphabetical naming, not by any different role in this class.
     */
    public static int live_tracking_id = R.string.live_tracking_id;

    /**
     * The login_* and logout_* ids are independent. Their order here follows their names, so
     * login_cancelled comes before login_starting, and the list encodes no sequence in which a
     * caller shows them.
     */
    public static int login_cancelled = R.string.login_cancelled;

    public static int login_details = R.string.login_details;

    public static int login_issue = R.string.login_issue;

    public static int login_processing = R.string.login_processing;

    public static int login_starting = R.string.login_starting;

    public static int login_success = R.string.login_success;

    public static int logout_starting = R.string.logout_starting;

    public static int logout_success = R.string.logout_success;

    /**
     * Same pairing as the dorrano ids: drabevio_api_key and drabevio_api_key_debug are separate
     * resources. drabevio_country has no _debug twin, so one id serves both cases.
     */
    public static int drabevio_api_key = R.string.drabevio_api_key;

    public static int drabevio_api_key_debug = R.string.drabevio_api_key_debug;

    public static int drabevio_country = R.string.drabevio_country;

    public static int loyalty_opt_out_feedback = R.string.loyalty_opt_out_feedback;

    public static int loyalty_opt_out_message = R.string.loyalty_opt_out_message;

    public static int loyalty_sign_in_message = R.string.loyalty_sign_in_message;

    public static int loyalty_sorry_to_see_you_go = R.string.loyalty_sorry_to_see_you_go;

    public static int loyalty_welcome_message = R.string.loyalty_welcome_message;

    public static int main_sentence_home_drawer = R.string.main_sentence_home_drawer;

    public static int make_a_payment = R.string.make_a_payment;

    public static int make_a_payment_continue = R.string.make_a_payment_continue;

    public static int make_a_payment_from_web = R.string.make_a_payment_from_web;

    public static int make_a_payment_info = R.string.make_a_payment_info;

    public static int map_api_key = R.string.map_api_key;

    public static int materials = R.string.materials;

    public static int medallia_api_key = R.string.medallia_api_key;

    public static int merge_cart_item_changed_and_out_of_stock_warning = R.string.merge_cart_item_changed_and_out_of_stock_warning;

    public static int merge_cart_item_changed_warning = R.string.merge_cart_item_changed_warning;

    public static int message_app_closure = R.string.message_app_closure;

    public static int microphone_accessible = R.string.microphone_accessible;

    /**
     * The digits in minimum_25_characters and upload_up_to_6_photos_or_videos belong to the
     * identifiers. Changing any limit used in code renames nothing here, and renaming a field
     * means renaming its resource too.
     */
    public static int minimum_25_characters = R.string.minimum_25_characters;

    public static int minimum_balance = R.string.minimum_balance;

    public static int minimum_payment = R.string.minimum_payment;

    public static int minimum_payment_full = R.string.minimum_payment_full;

    public static int minimum_payment_message = R.string.minimum_payment_message;

    public static int minimum_payment_warning_text = R.string.minimum_payment_warning_text;

    /**
     * mock_create_credit_account and its _desc, _negative_button and _positive_button fields are
     * four ids. Building one dialog from them means four lookups, or passing each id to a builder
     * method that takes a resource id, such as setTitle(int), setMessage(int) or
     * setNegativeButton(int, listener).
     */
    public static int mock_create_credit_account = R.string.mock_create_credit_account;

    public static int mock_create_credit_account_desc = R.string.mock_create_credit_account_desc;

    public static int mock_create_credit_account_negative_button = R.string.mock_create_credit_account_negative_button;

    public static int mock_create_credit_account_positive_button = R.string.mock_create_credit_account_positive_button;

    public static int more_colour_available = R.string.more_colour_available;

    public static int more_info = R.string.more_info;

    public static int more_than_max_payment_desc = R.string.more_than_max_payment_desc;

    public static int most_helpful_critical_review = R.string.most_helpful_critical_review;

    public static int most_helpful_favourable_review = R.string.most_helpful_favourable_review;

    public static int most_recent_reviews = R.string.most_recent_reviews;

    public static int move_to_bag = R.string.move_to_bag;

    public static int move_to_saved = R.string.move_to_saved;

    public static int mpulse_init_key = R.string.mpulse_init_key;

    public static int msg_all_out_of_stock_place_order = R.string.msg_all_out_of_stock_place_order;

    public static int msg_out_of_stock_place_order = R.string.msg_out_of_stock_place_order;

    public static int need_an_account = R.string.need_an_account;

    public static int need_some_tips = R.string.need_some_tips;

    /**
     * The need_some_tips_bullet fields are numbered from 1, so a caller indexing them from 0 maps
     * index i to bullet i + 1. In that mapping index 0 gives need_some_tips_bullet_1 and index 2
     * gives need_some_tips_bullet_3, and there is no fourth bullet field.
     */
    public static int need_some_tips_bullet_1 = R.string.need_some_tips_bullet_1;

    public static int need_some_tips_bullet_2 = R.string.need_some_tips_bullet_2;

    public static int need_some_tips_bullet_3 = R.string.need_some_tips_bullet_3;

    public static int next_image = R.string.next_image;

    public static int nickname = R.string.nickname;

    /**
     * no is a legal Java identifier, unlike continue, so it needs no suffix. yes is a separate
     * field near the end of the list.
     */
    public static int no = R.string.no;

    public static int no_account_no_problem = R.string.no_account_no_problem;

    public static int no_email_address_found = R.string.no_email_address_found;

    public static int no_email_body_text = R.string.no_email_body_text;

    public static int no_internet = R.string.no_internet;

    public static int no_items = R.string.no_items;

    public static int no_reviews_yet = R.string.no_reviews_yet;

    public static int no_search_terms_desc = R.string.no_search_terms_desc;

    /**
     * nominated_delivery_am and nominated_delivery_pm are two ids. A caller that picks between
     * them from a time slot holds that logic itself, as nothing here maps a slot to a field.
     */
    public static int nominated_delivery_am = R.string.nominated_delivery_am;

    public static int nominated_delivery_choose_a_time_slot = R.string.nominated_delivery_choose_a_time_slot;

    public static int nominated_delivery_pm = R.string.nominated_delivery_pm;

    public static int nominated_delivery_tomorrow = R.string.nominated_delivery_tomorrow;

    public static int nominated_delivery_unavailable = R.string.nominated_delivery_unavailable;

    public static int nominated_select_a_delivery_day = R.string.nominated_select_a_delivery_day;

    /**
     * The non_fatal_* fields are ordinary string ids like the rest. Nothing in this class marks
     * them or routes them anywhere; their text is whatever getString returns for the id.
     */
    public static int non_fatal_mutex_lock_is_not_locked = R.string.non_fatal_mutex_lock_is_not_locked;

    public static int non_fatal_no_account_pages = R.string.non_fatal_no_account_pages;

    public static int non_fatal_no_location_data = R.string.non_fatal_no_location_data;

    public static int non_fatal_no_location_permission = R.string.non_fatal_no_location_permission;

    public static int non_fatal_refine_no_filters = R.string.non_fatal_refine_no_filters;

    public static int not_now = R.string.not_now;

    public static int of_payment = R.string.of_payment;

    public static int offer_code_terms = R.string.offer_code_terms;

    public static int onelink = R.string.onelink;

    public static int onelink_pathprefix = R.string.onelink_pathprefix;

    public static int online_account_button = R.string.online_account_button;

    public static int online_account_subtitle = R.string.online_account_subtitle;

    public static int online_account_title = R.string.online_account_title;

    public static int opt_out = R.string.opt_out;

    public static int optional = R.string.optional;

    public static int or_login = R.string.or_login;

    public static int order_date = R.string.order_date;

    public static int order_sub_total = R.string.order_sub_total;

    public static int order_summary = R.string.order_summary;

    public static int order_summary_your_items = R.string.order_summary_your_items;

    /**
     * order_total and order_total_excluding_delivery are separate resources. order_sub_total and
     * excluding_delivery exist as further ids, so text about what a total includes is spread over
     * several resources.
     */
    public static int order_total = R.string.order_total;

    public static int order_total_excluding_delivery = R.string.order_total_excluding_delivery;

    public static int originally_posted_on = R.string.originally_posted_on;

    public static int other_amount = R.string.other_amount;

    public static int other_amount_placeholder = R.string.other_amount_placeholder;

    public static int other_balance = R.string.other_balance;

    public static int other_instructions_placeholder = R.string.other_instructions_placeholder;

    public static int other_payment = R.string.other_payment;

    public static int out_of_stock = R.string.out_of_stock;

    public static int out_of_stock_title = R.string.out_of_stock_title;

    public static int out_of_stock_warning = R.string.out_of_stock_warning;

    public static int out_stock_items_in_bag = R.string.out_stock_items_in_bag;

    public static int overall_rating = R.string.overall_rating;

    public static int page_unavailable_message = R.string.page_unavailable_message;

    public static int part_payment_mock_desc = R.string.part_payment_mock_desc;

    public static int part_payment_mock_title = R.string.part_payment_mock_title;

    public static int part_payment_order_unsuccessful = R.string.part_payment_order_unsuccessful;

    public static int part_payment_order_unsuccessful_desc = R.string.part_payment_order_unsuccessful_desc;

    public static int password = R.string.password;

    public static int pay_by_card = R.string.pay_by_card;

    public static int pay_by_gpay = R.string.pay_by_gpay;

    public static int pay_in_full = R.string.pay_in_full;

    public static int pay_later = R.string.pay_later;

    public static int pay_now = R.string.pay_now;

    public static int pay_securely_now = R.string.pay_securely_now;

    public static int pay_to = R.string.pay_to;

    public static int pay_with = R.string.pay_with;

    public static int pay_with_google_pay_content_description = R.string.pay_with_google_pay_content_description;

    public static int pay_with_google_text = R.string.pay_with_google_text;

    public static int payment = R.string.payment;

    public static int payment_add_new_card = R.string.payment_add_new_card;

    public static int payment_amount = R.string.payment_amount;

    public static int payment_billing_address = R.string.payment_billing_address;

    public static int payment_billing_address_confirm = R.string.payment_billing_address_confirm;

    public static int payment_billing_address_empty = R.string.payment_billing_address_empty;

    public static int payment_billing_address_question = R.string.payment_billing_address_question;

    public static int payment_billing_address_unconfirm = R.string.payment_billing_address_unconfirm;

    public static int payment_card_cvv = R.string.payment_card_cvv;

    public static int payment_card_cvv_hint = R.string.payment_card_cvv_hint;

    public static int payment_card_cvv_subtext = R.string.payment_card_cvv_subtext;

    /**
     * Card expiry has three ids per part: a label, a _date_format and a _hint, for month and for
     * year, making six in all. None is derived from another, so changing the month format text
     * leaves the year format untouched.
     */
    public static int payment_card_expiry_month = R.string.payment_card_expiry_month;

    public static int payment_card_expiry_month_date_format = R.string.payment_card_expiry_month_date_format;

    public static int payment_card_expiry_month_hint = R.string.payment_card_expiry_month_hint;

    public static int payment_card_expiry_year = R.string.payment_card_expiry_year;

    public static int payment_card_expiry_year_date_format = R.string.payment_card_expiry_year_date_format;

    public static int payment_card_expiry_year_hint = R.string.payment_card_expiry_year_hint;

    public static int payment_card_maestro_content_description = R.string.payment_card_maestro_content_description;

    public static int payment_card_master_content_description = R.string.payment_card_master_content_description;

    public static int payment_card_number = R.string.payment_card_number;

    public static int payment_card_service_error = R.string.payment_card_service_error;

    public static int payment_card_service_error_bs_content = R.string.payment_card_service_error_bs_content;

    public static int payment_card_visa_content_description = R.string.payment_card_visa_content_description;

    public static int payment_change_btn = R.string.payment_change_btn;

    public static int payment_complete = R.string.payment_complete;

    public static int payment_credit = R.string.payment_credit;

    public static int payment_credit_apply_now = R.string.payment_credit_apply_now;

    public static int payment_credit_arrears_admin_charge = R.string.payment_credit_arrears_admin_charge;

    public static int payment_credit_arrears_alternative_suggestion = R.string.payment_credit_arrears_alternative_suggestion;

    public static int payment_credit_arrears_fail_payment = R.string.payment_credit_arrears_fail_payment;

    public static int payment_credit_arrears_fail_payment_top_content = R.string.payment_credit_arrears_fail_payment_top_content;

    public static int payment_credit_arrears_make_payment = R.string.payment_credit_arrears_make_payment;

    public static int payment_credit_arrears_restricted_more_info = R.string.payment_credit_arrears_restricted_more_info;

    public static int payment_credit_arrears_warning_no_restriction = R.string.payment_credit_arrears_warning_no_restriction;

    public static int payment_credit_arrears_warning_probe_rejected = R.string.payment_credit_arrears_warning_probe_rejected;

    public static int payment_credit_arrears_warning_restricted = R.string.payment_credit_arrears_warning_restricted;

    public static int payment_credit_brand_account = R.string.payment_credit_brand_account;

    public static int payment_credit_how_it_works = R.string.payment_credit_how_it_works;

    public static int payment_credit_limit_exceed_warning = R.string.payment_credit_limit_exceed_warning;

    public static int payment_credit_open_new_account = R.string.payment_credit_open_new_account;

    public static int payment_credit_pay_with_account = R.string.payment_credit_pay_with_account;

    public static int payment_credit_pay_with_account_in_arrears = R.string.payment_credit_pay_with_account_in_arrears;

    public static int payment_credit_rep_example = R.string.payment_credit_rep_example;

    public static int payment_credit_service_error = R.string.payment_credit_service_error;

    public static int payment_credit_service_error_bs_content = R.string.payment_credit_service_error_bs_content;

    public static int payment_credit_service_error_bs_title = R.string.payment_credit_service_error_bs_title;

    public static int payment_credit_subject_to_status = R.string.payment_credit_subject_to_status;

    public static int payment_credit_terms_and_conditions = R.string.payment_credit_terms_and_conditions;

    public static int payment_enter_valid_year_and_month = R.string.payment_enter_valid_year_and_month;

    /**
     * The payment_error_* ids come in base and _too_short forms for card number, cvv and expiry
     * month. Expiry year has only payment_error_expiry_year, so a reference to
     * payment_error_expiry_year_too_short would fail to compile until both the resource and a
     * field are added.
     */
    public static int payment_error_card_number = R.string.payment_error_card_number;

    public static int payment_error_card_number_too_short = R.string.payment_error_card_number_too_short;

    public static int payment_error_cvv = R.string.payment_error_cvv;

    public static int payment_error_cvv_too_short = R.string.payment_error_cvv_too_short;

    public static int payment_error_date_expired = R.string.payment_error_date_expired;

    public static int payment_error_enter_month_and_year = R.string.payment_error_enter_month_and_year;

    public static int payment_error_expiry_month = R.string.payment_error_expiry_month;

    public static int payment_error_expiry_month_too_short = R.string.payment_error_expiry_month_too_short;

    public static int payment_error_expiry_year = R.string.payment_error_expiry_year;

    public static int payment_error_invalid_month = R.string.payment_error_invalid_month;

    public static int payment_error_invalid_year = R.string.payment_error_invalid_year;

    public static int payment_error_name_on_card = R.string.payment_error_name_on_card;

    public static int payment_make_a_payment_warning_analytics_event = R.string.payment_make_a_payment_warning_analytics_event;

    public static int payment_method = R.string.payment_method;

    public static int payment_method_with_punctuation = R.string.payment_method_with_punctuation;

    public static int payment_name_on_card = R.string.payment_name_on_card;

    public static int payment_new_billing_address = R.string.payment_new_billing_address;

    public static int payment_new_card_title = R.string.payment_new_card_title;

    public static int payment_over_credit_limit_warning_analytics_event = R.string.payment_over_credit_limit_warning_analytics_event;

    public static int payment_save_card_details = R.string.payment_save_card_details;

    public static int payment_saved_card = R.string.payment_saved_card;

    public static int payment_saved_card_default = R.string.payment_saved_card_default;

    public static int payment_saved_card_expired = R.string.payment_saved_card_expired;

    public static int payment_saved_card_expired_info = R.string.payment_saved_card_expired_info;

    public static int payment_set_default = R.string.payment_set_default;

    public static int payment_step = R.string.payment_step;

    public static int payments_message = R.string.payments_message;

    public static int payments_up_to_date = R.string.payments_up_to_date;

    public static int pdp_add_to_bag = R.string.pdp_add_to_bag;

    public static int pdp_add_to_wishlist = R.string.pdp_add_to_wishlist;

    public static int pdp_msg_error_adding_to_bag = R.string.pdp_msg_error_adding_to_bag;

    public static int pdp_msg_no_reviews = R.string.pdp_msg_no_reviews;

    public static int pdp_out_of_stock_message = R.string.pdp_out_of_stock_message;

    public static int pdp_product_load_error = R.string.pdp_product_load_error;

    public static int pdp_remove_from_wishlist = R.string.pdp_remove_from_wishlist;

    public static int perks_asking_popup_message = R.string.perks_asking_popup_message;

    public static int perks_asking_popup_title = R.string.perks_asking_popup_title;

    /**
     * The trailing _s in perks_unable_permissions_popup_message_s, as in
     * plus_delivery_supplement_s, is part of the name as it stands and must be kept when referring
     * to the field.
     */
    public static int perks_unable_permissions_popup_message_s = R.string.perks_unable_permissions_popup_message_s;

    public static int perks_unable_permissions_popup_title = R.string.perks_unable_permissions_popup_title;

    public static int permission_camera_name = R.string.permission_camera_name;

    public static int permission_read_storage_name = R.string.permission_read_storage_name;

    public static int place_order = R.string.place_order;

    public static int plp_rating = R.string.plp_rating;

    public static int plp_save_price_format = R.string.plp_save_price_format;

    public static int plp_was_price_format = R.string.plp_was_price_format;

    public static int plus_delivery_supplement_s = R.string.plus_delivery_supplement_s;

    public static int previous_image = R.string.previous_image;

    public static int price_msg_error_order_data = R.string.price_msg_error_order_data;

    public static int price_not_available = R.string.price_not_available;

    public static int price_total = R.string.price_total;

    /**
     * price_with_currency has four forms: plain, _minus, _no_pence and _minus_no_pence. These
     * cover the two options in every combination. A caller that wants both the minus form and the
     * no_pence form uses the combined id, since nothing here applies one suffix on top of another.
     */
    public static int price_with_currency = R.string.price_with_currency;

    public static int price_with_currency_minus = R.string.price_with_currency_minus;

    public static int price_with_currency_minus_no_pence = R.string.price_with_currency_minus_no_pence;

    public static int price_with_currency_no_pence = R.string.price_with_currency_no_pence;

    public static int product_details = R.string.product_details;

    public static int product_details_btn = R.string.product_details_btn;

    public static int product_variant_code = R.string.product_variant_code;

    public static int project_id = R.string.project_id;

    public static int promo_code = R.string.promo_code;

    public static int promo_code_add = R.string.promo_code_add;

    public static int promo_code_order_summary = R.string.promo_code_order_summary;

    public static int promo_code_remove = R.string.promo_code_remove;

    public static int promo_code_t_and_c_apply = R.string.promo_code_t_and_c_apply;

    public static int promo_code_t_and_c_title = R.string.promo_code_t_and_c_title;

    public static int promotion_applied = R.string.promotion_applied;

    public static int qty_colon = R.string.qty_colon;

    public static int quantity = R.string.quantity;

    public static int rate_for_fit = R.string.rate_for_fit;

    public static int rate_for_quality = R.string.rate_for_quality;

    public static int rate_for_value = R.string.rate_for_value;

    public static int read_all_reviews = R.string.read_all_reviews;

    public static int read_full_review = R.string.read_full_review;

    public static int read_more = R.string.read_more;

    public static int reason_for_opting_out_title = R.string.reason_for_opting_out_title;

    public static int recent_searches = R.string.recent_searches;

    public static int recently_viewed_baglist = R.string.recently_viewed_baglist;

    public static int recover_username = R.string.recover_username;

    public static int registered_initial_message = R.string.registered_initial_message;

    public static int remove_star_rating_filter = R.string.remove_star_rating_filter;

    public static int request_code = R.string.request_code;

    public static int reset_password = R.string.reset_password;

    public static int responsys_api = R.string.responsys_api;

    public static int return_to_bag = R.string.return_to_bag;

    public static int returns_subtitle = R.string.returns_subtitle;

    public static int returns_title = R.string.returns_title;

    public static int review_and_pay = R.string.review_and_pay;

    public static int review_big = R.string.review_big;

    public static int review_comfort = R.string.review_comfort;

    public static int review_count = R.string.review_count;

    public static int review_fit = R.string.review_fit;

    public static int review_helpful = R.string.review_helpful;

    /**
     * review_posted_* holds nine ids: today, yesterday, x_days, 1_week, x_weeks, 1_month,
     * x_months, 1_year and x_years. There is no 1_day field. Any branching from a review's age to
     * one of these lives with the caller.
     */
    public static int review_posted_1_month = R.string.review_posted_1_month;

    public static int review_posted_1_week = R.string.review_posted_1_week;

    public static int review_posted_1_year = R.string.review_posted_1_year;

    public static int review_posted_today = R.string.review_posted_today;

    public static int review_posted_x_days = R.string.review_posted_x_days;

    public static int review_posted_x_months = R.string.review_posted_x_months;

    public static int review_posted_x_weeks = R.string.review_posted_x_weeks;

    public static int review_posted_x_years = R.string.review_posted_x_years;

    public static int review_posted_yesterday = R.string.review_posted_yesterday;

    public static int review_prompt_great = R.string.review_prompt_great;

    public static int review_prompt_step1_label = R.string.review_prompt_step1_label;

    public static int review_prompt_tell_us = R.string.review_prompt_tell_us;

    public static int review_quality = R.string.review_quality;

    public static int review_recommended_percentage = R.string.review_recommended_percentage;

    public static int review_sizing = R.string.review_sizing;

    public static int review_small = R.string.review_small;

    /**
     * The six review_sort_option_* ids appear here in name order. The order in which a sort menu
     * lists them comes from whichever code builds that menu, not from this list.
     */
    public static int review_sort_option_most_helpful = R.string.review_sort_option_most_helpful;

    public static int review_sort_option_most_recent = R.string.review_sort_option_most_recent;

    public static int review_sort_option_oldest = R.string.review_sort_option_oldest;

    public static int review_sort_option_rating_high_to_low = R.string.review_sort_option_rating_high_to_low;

    public static int review_sort_option_rating_low_to_high = R.string.review_sort_option_rating_low_to_high;

    public static int review_sort_option_with_images = R.string.review_sort_option_with_images;

    public static int review_style = R.string.review_style;

    public static int review_summary = R.string.review_summary;

    public static int review_title = R.string.review_title;

    public static int review_value = R.string.review_value;

    public static int review_verified_buyer = R.string.review_verified_buyer;

    public static int review_with_count = R.string.review_with_count;

    public static int reviews = R.string.reviews;

    public static int reviews_customer_images = R.string.reviews_customer_images;

    public static int reviews_fit_too_big = R.string.reviews_fit_too_big;

    public static int reviews_fit_too_small = R.string.reviews_fit_too_small;

    public static int reviews_fit_true_to_size = R.string.reviews_fit_true_to_size;

    public static int reviews_sizing = R.string.reviews_sizing;

    /**
     * reviews_with_count and reviews_with_count_new are both live fields. They sit beside
     * review_with_count and review_count, which makes four count-related review ids, each
     * resolving its own resource.
     */
    public static int reviews_with_count = R.string.reviews_with_count;

    public static int reviews_with_count_new = R.string.reviews_with_count_new;

    public static int rewards_description_title = R.string.rewards_description_title;

    public static int rewards_follow_link = R.string.rewards_follow_link;

    public static int rewards_get_promo_code = R.string.rewards_get_promo_code;

    public static int rewards_instructions_title = R.string.rewards_instructions_title;

    public static int rewards_redeemed_already = R.string.rewards_redeemed_already;

    public static int rewards_shop_now = R.string.rewards_shop_now;

    public static int rewards_terms_title = R.string.rewards_terms_title;

    public static int saved_items = R.string.saved_items;

    public static int savings = R.string.savings;

    public static int search = R.string.search;

    public static int search_accessible = R.string.search_accessible;

    public static int see_all = R.string.see_all;

    public static int see_products = R.string.see_products;

    public static int see_terms_conditions = R.string.see_terms_conditions;

    public static int select_colour = R.string.select_colour;

    public static int select_how_to_pay = R.string.select_how_to_pay;

    public static int select_size = R.string.select_size;

    public static int selected = R.string.selected;

    public static int services_not_found = R.string.services_not_found;

    public static int set_value = R.string.set_value;

    public static int share_accessible = R.string.share_accessible;

    public static int share_product = R.string.share_product;

    public static int share_subject = R.string.share_subject;

    public static int share_url = R.string.share_url;

    public static int share_using = R.string.share_using;

    public static int shop_now = R.string.shop_now;

    public static int shop_page_title = R.string.shop_page_title;

    public static int shop_title = R.string.shop_title;

    public static int show_all = R.string.show_all;

    public static int show_items = R.string.show_items;

    public static int show_less = R.string.show_less;

    public static int show_more = R.string.show_more;

    public static int showing_reviews_with = R.string.showing_reviews_with;

    public static int sign_in = R.string.sign_in;

    public static int sign_in_here = R.string.sign_in_here;

    public static int sign_out = R.string.sign_out;

    public static int sign_up_here = R.string.sign_up_here;

    public static int signed_in_unknown_account = R.string.signed_in_unknown_account;

    public static int signed_in_wrong_account = R.string.signed_in_wrong_account;

    public static int size_guide = R.string.size_guide;

    public static int size_guides = R.string.size_guides;

    public static int size_selector_title = R.string.size_selector_title;

    public static int something_went_wrong = R.string.something_went_wrong;

    public static int sorry_we_couldn_t_find_anything_for = R.string.sorry_we_couldn_t_find_anything_for;

    public static int sorry_we_re_offline = R.string.sorry_we_re_offline;

    public static int sort = R.string.sort;

    public static int split_bag_delay_msg = R.string.split_bag_delay_msg;

    public static int split_bag_items = R.string.split_bag_items;

    public static int split_bag_message = R.string.split_bag_message;

    public static int standard_delivery_with_dd_items = R.string.standard_delivery_with_dd_items;

    /**
     * star_rating_1 to star_rating_5 are five fields with no array behind them. Nothing here
     * guarantees that star_rating_2 equals star_rating_1 + 1, so a rating must be mapped to its
     * field explicitly. For example, a rating of 3 maps to star_rating_3, and a rating of 0 or 6
     * has no field.
     */
    public static int star_rating_1 = R.string.star_rating_1;

    public static int star_rating_2 = R.string.star_rating_2;

    public static int star_rating_3 = R.string.star_rating_3;

    public static int star_rating_4 = R.string.star_rating_4;

    public static int star_rating_5 = R.string.star_rating_5;

    /**
     * Each star_rating_value_N has a separate star_rating_value_N_text, giving ten ids for values
     * 1 to 5. They are independent of star_rating_1 to star_rating_5 and of x_stars.
     */
    public static int star_rating_value_1 = R.string.star_rating_value_1;

    public static int star_rating_value_1_text = R.string.star_rating_value_1_text;

    public static int star_rating_value_2 = R.string.star_rating_value_2;

    public static int star_rating_value_2_text = R.string.star_rating_value_2_text;

    public static int star_rating_value_3 = R.string.star_rating_value_3;

    public static int star_rating_value_3_text = R.string.star_rating_value_3_text;

    public static int star_rating_value_4 = R.string.star_rating_value_4;

    public static int star_rating_value_4_text = R.string.star_rating_value_4_text;

    public static int star_rating_value_5 = R.string.star_rating_value_5;

    public static int star_rating_value_5_text = R.string.star_rating_value_5_text;

    public static int status_active = R.string.status_active;

    public static int status_expired_renew = R.string.status_expired_renew;

    public static int submit_review = R.string.submit_review;

    public static int suggested_update_text = R.string.suggested_update_text;

    public static int support_email_address = R.string.support_email_address;

    public static int swipe_delete = R.string.swipe_delete;

    public static int swipe_save = R.string.swipe_save;

    public static int sync_cart_processing = R.string.sync_cart_processing;

    public static int t_and_s = R.string.t_and_s;

    public static int tap_heart_icons_instructions_wishlist = R.string.tap_heart_icons_instructions_wishlist;

    public static int tech_spec = R.string.tech_spec;

    public static int terms_and_conditions = R.string.terms_and_conditions;

    public static int terms_apply = R.string.terms_apply;

    /**
     * Ids with the test_utils prefix are compiled into this class like all the others. Nothing
     * here limits them to a build type, so any code that can see this class can read them.
     */
    public static int test_utils = R.string.test_utils;

    public static int test_utils_address_management_service_get_address = R.string.test_utils_address_management_service_get_address;

    public static int test_utils_address_management_service_post_additional_data = R.string.test_utils_address_management_service_post_additional_data;

    public static int test_utils_address_management_service_post_address = R.string.test_utils_address_management_service_post_address;

    public static int test_utils_address_management_service_put_address = R.string.test_utils_address_management_service_put_address;

    public static int test_utils_android_sdk = R.string.test_utils_android_sdk;

    public static int test_utils_app_and_bff = R.string.test_utils_app_and_bff;

    public static int test_utils_apply = R.string.test_utils_apply;

    public static int test_utils_cardinal_sdk_cardinal_continue_validated = R.string.test_utils_cardinal_sdk_cardinal_continue_validated;

    public static int test_utils_cardinal_sdk_init = R.string.test_utils_cardinal_sdk_init;

    public static int test_utils_cart_service_get_cart = R.string.test_utils_cart_service_get_cart;

    public static int test_utils_cart_service_post_cart = R.string.test_utils_cart_service_post_cart;

    public static int test_utils_cart_service_put_cartId = R.string.test_utils_cart_service_put_cartId;

    public static int test_utils_cart_service_put_click_collect = R.string.test_utils_cart_service_put_click_collect;

    public static int test_utils_cart_service_put_delivery_contact_number = R.string.test_utils_cart_service_put_delivery_contact_number;

    public static int test_utils_cart_service_put_delivery_speed = R.string.test_utils_cart_service_put_delivery_speed;

    public static int test_utils_cart_service_put_merge = R.string.test_utils_cart_service_put_merge;

    public static int test_utils_cart_service_put_payment_made = R.string.test_utils_cart_service_put_payment_made;

    public static int test_utils_cart_service_put_promo_code = R.string.test_utils_cart_service_put_promo_code;

    public static int test_utils_cart_service_put_session_details = R.string.test_utils_cart_service_put_session_details;

    public static int test_utils_cart_service_put_shipping_address = R.string.test_utils_cart_service_put_shipping_address;

    public static int test_utils_checkout_mock = R.string.test_utils_checkout_mock;

    public static int test_utils_collection_service_get_parcelshops_lat_lng = R.string.test_utils_collection_service_get_parcelshops_lat_lng;

    public static int test_utils_collection_service_get_parcelshops_postcode = R.string.test_utils_collection_service_get_parcelshops_postcode;

    public static int test_utils_credit_account_status = R.string.test_utils_credit_account_status;

    public static int test_utils_credit_wrapper_service_get_credit_details = R.string.test_utils_credit_wrapper_service_get_credit_details;

    public static int test_utils_credit_wrapper_service_post_pay_via_credit = R.string.test_utils_credit_wrapper_service_post_pay_via_credit;

    public static int test_utils_customer_details_get_details = R.string.test_utils_customer_details_get_details;

    public static int test_utils_cybersource_sdk_tokenize_card = R.string.test_utils_cybersource_sdk_tokenize_card;

    public static int test_utils_device_id = R.string.test_utils_device_id;

    public static int test_utils_export = R.string.test_utils_export;

    public static int test_utils_force_fail = R.string.test_utils_force_fail;

    public static int test_utils_gpay_digital_authorization = R.string.test_utils_gpay_digital_authorization;

    public static int test_utils_gpay_mid_details = R.string.test_utils_gpay_mid_details;

    public static int test_utils_hermes = R.string.test_utils_hermes;

    public static int test_utils_drabevio_api_find = R.string.test_utils_drabevio_api_find;

    public static int test_utils_drabevio_api_retrieve = R.string.test_utils_drabevio_api_retrieve;

    public static int test_utils_merge_cart = R.string.test_utils_merge_cart;

    public static int test_utils_native_checkout_drop_down_title = R.string.test_utils_native_checkout_drop_down_title;

    public static int test_utils_payment_card_service_delete_card_token = R.string.test_utils_payment_card_service_delete_card_token;

    public static int test_utils_payment_card_service_get_bin = R.string.test_utils_payment_card_service_get_bin;

    public static int test_utils_payment_card_service_get_card = R.string.test_utils_payment_card_service_get_card;

    public static int test_utils_payment_card_service_post_card_token = R.string.test_utils_payment_card_service_post_card_token;

    public static int test_utils_payment_card_service_put_card_token = R.string.test_utils_payment_card_service_put_card_token;

    public static int test_utils_payment_transaction_service_get_transaction_details = R.string.test_utils_payment_transaction_service_get_transaction_details;

    public static int test_utils_payment_transaction_service_post_card_authentication = R.string.test_utils_payment_transaction_service_post_card_authentication;

    public static int test_utils_payment_transaction_service_post_card_authorization = R.string.test_utils_payment_transaction_service_post_card_authorization;

    public static int test_utils_payment_transaction_service_post_flexkey = R.string.test_utils_payment_transaction_service_post_flexkey;

    public static int test_utils_payment_transaction_service_post_jwt = R.string.test_utils_payment_transaction_service_post_jwt;

    public static int test_utils_play_integrity_use_dev_bypass = R.string.test_utils_play_integrity_use_dev_bypass;

    public static int test_utils_product_details_service_get_multi_products = R.string.test_utils_product_details_service_get_multi_products;

    public static int test_utils_product_details_service_get_product = R.string.test_utils_product_details_service_get_product;

    public static int test_utils_promo_details_service_get_promo_desc = R.string.test_utils_promo_details_service_get_promo_desc;

    public static int test_utils_promo_details_service_post_delivery_sub_info = R.string.test_utils_promo_details_service_post_delivery_sub_info;

    public static int test_utils_promo_details_service_post_promo = R.string.test_utils_promo_details_service_post_promo;

    public static int test_utils_reset = R.string.test_utils_reset;

    /**
     * Java sets no practical limit on identifier length, so this long name compiles as it stands.
     * The field still has to copy the resource name exactly, and shortening either side alone
     * breaks this line.
     */
    public static int test_utils_reset_cart_after_pressing_apply_button_set_to_no_for_testing_sync_cart_for_no_syncfail_it_will_fail_every_2nd_item = R.string.test_utils_reset_cart_after_pressing_apply_button_set_to_no_for_testing_sync_cart_for_no_syncfail_it_will_fail_every_2nd_item;

    public static int test_utils_saved_cards = R.string.test_utils_saved_cards;

    public static int test_utils_select_act_env = R.string.test_utils_select_act_env;

    public static int test_utils_select_checkout_method_web_native = R.string.test_utils_select_checkout_method_web_native;

    public static int test_utils_select_login_and_bff = R.string.test_utils_select_login_and_bff;

    public static int test_utils_select_make_a_payment_method_web_native = R.string.test_utils_select_make_a_payment_method_web_native;

    public static int test_utils_select_stock_status = R.string.test_utils_select_stock_status;

    public static int test_utils_test_api_error = R.string.test_utils_test_api_error;

    public static int test_utils_threatmetrix_sdk_profile = R.string.test_utils_threatmetrix_sdk_profile;

    public static int test_utils_version_code = R.string.test_utils_version_code;

    public static int test_utils_version_name = R.string.test_utils_version_name;

    public static int tf_button_default_text = R.string.tf_button_default_text;

    public static int tf_button_edit_text = R.string.tf_button_edit_text;

    public static int tf_header_text = R.string.tf_header_text;

    public static int tf_recommended_size = R.string.tf_recommended_size;

    public static int tf_title_text = R.string.tf_title_text;

    public static int thanks_for_entering_message = R.string.thanks_for_entering_message;

    public static int thanks_for_entering_title = R.string.thanks_for_entering_title;

    public static int thanks_for_order = R.string.thanks_for_order;

    public static int thanks_for_payment = R.string.thanks_for_payment;

    public static int the = R.string.the;

    public static int the_benefits = R.string.the_benefits;

    public static int there_was_an_error_loading_this_page_please_retry = R.string.there_was_an_error_loading_this_page_please_retry;

    public static int there_was_an_error_loading_this_product_please_retry = R.string.there_was_an_error_loading_this_product_please_retry;

    /**
     * tmx_live_org_id and tmx_test_org_id are paired in the same way as the tracking ids. Both are
     * exposed, and the code that reads them chooses which applies.
     */
    public static int tmx_live_org_id = R.string.tmx_live_org_id;

    public static int tmx_test_org_id = R.string.tmx_test_org_id;

    public static int to_make_changes_account = R.string.to_make_changes_account;

    public static int to_save_an_item = R.string.to_save_an_item;

    public static int total_price_with_currency = R.string.total_price_with_currency;

    /**
     * Java names are case-sensitive, so zaldeNexApplicationName and zaldenexLocale must be spelled
     * exactly as their resources are, each with its own casing of the "fit" part.
     */
    public static int zaldeNexApplicationName = R.string.zaldeNexApplicationName;

    public static int zaldenexLocale = R.string.zaldenexLocale;

    public static int zaldenex_client_id = R.string.zaldenex_client_id;

    /**
     * try_again and error_retry_action are two resources. A retry button built from one leaves the
     * other's text untouched.
     */
    public static int try_again = R.string.try_again;

    /**
     * The unlimited_delivery_* ids overlap in subject with status_active, status_expired_renew,
     * expiring_soon, delivery_info_subtitle_expiring_soon and delivery_title_expiring_soon
     * elsewhere. Changing the wording for one subscription state can mean editing several
     * resources.
     */
    public static int unlimited_delivery = R.string.unlimited_delivery;

    public static int unlimited_delivery_active = R.string.unlimited_delivery_active;

    public static int unlimited_delivery_active_until = R.string.unlimited_delivery_active_until;

    public static int unlimited_delivery_added_to_bag = R.string.unlimited_delivery_added_to_bag;

    public static int unlimited_delivery_already_in_bag = R.string.unlimited_delivery_already_in_bag;

    public static int unlimited_delivery_benefits = R.string.unlimited_delivery_benefits;

    public static int unlimited_delivery_expired = R.string.unlimited_delivery_expired;

    public static int unlimited_delivery_expiring_on = R.string.unlimited_delivery_expiring_on;

    public static int unlimited_delivery_expiring_soon = R.string.unlimited_delivery_expiring_soon;

    public static int unlimited_delivery_expiry = R.string.unlimited_delivery_expiry;

    public static int unlimited_delivery_info_desc = R.string.unlimited_delivery_info_desc;

    public static int unlimited_delivery_info_subtitle = R.string.unlimited_delivery_info_subtitle;

    public static int unlimited_delivery_is_active = R.string.unlimited_delivery_is_active;

    public static int unlimited_delivery_remove = R.string.unlimited_delivery_remove;

    public static int unlimited_delivery_renew = R.string.unlimited_delivery_renew;

    public static int unlimited_delivery_status_info = R.string.unlimited_delivery_status_info;

    public static int unlimited_delivery_subtext = R.string.unlimited_delivery_subtext;

    public static int unlimited_delivery_subtitle = R.string.unlimited_delivery_subtitle;

    public static int unlimited_delivery_text = R.string.unlimited_delivery_text;

    public static int unlimited_delivery_title = R.string.unlimited_delivery_title;

    public static int upgrade_available = R.string.upgrade_available;

    public static int upload_up_to_6_photos_or_videos = R.string.upload_up_to_6_photos_or_videos;

    public static int use_this_card = R.string.use_this_card;

    public static int view_action = R.string.view_action;

    public static int view_more_carousel_title = R.string.view_more_carousel_title;

    public static int view_saved_items = R.string.view_saved_items;

    /**
     * The field holds a resource id, so its int value is not a duration. If a caller needs a
     * number from the resource text, it reads that text with getString and parses it itself, and
     * Integer.parseInt throws NumberFormatException when the text is not a whole number.
     */
    public static int webview_timeout = R.string.webview_timeout;

    public static int welcome_back = R.string.welcome_back;

    public static int where_did_you_wear_this_item = R.string.where_did_you_wear_this_item;

    /**
     * wish_list_accessible and wishlist spell the word differently, as do
     * add_to_wish_list_accessible and pdp_add_to_wishlist. Each field follows its own resource, so
     * a search for one spelling misses the other.
     */
    public static int wish_list_accessible = R.string.wish_list_accessible;

    public static int wishlist = R.string.wishlist;

    public static int wishlist_empty_baglist = R.string.wishlist_empty_baglist;

    public static int would_you_recommend = R.string.would_you_recommend;

    public static int would_you_tell_us_more = R.string.would_you_tell_us_more;

    public static int write_a_review = R.string.write_a_review;

    public static int write_review_data_collection_checkbox = R.string.write_review_data_collection_checkbox;

    public static int write_review_email_comms = R.string.write_review_email_comms;

    public static int write_review_hint_text = R.string.write_review_hint_text;

    /**
     * write_review_terms_and_condition_checkbox has "condition" in the singular, while
     * write_review_terms_and_conditions is plural. Each is spelled as its resource is, and
     * swapping the spellings in either place breaks compilation.
     */
    public static int write_review_terms_and_condition_checkbox = R.string.write_review_terms_and_condition_checkbox;

    public static int write_review_terms_and_conditions = R.string.write_review_terms_and_conditions;

    public static int write_review_title = R.string.write_review_title;

    public static int write_review_title_hint = R.string.write_review_title_hint;

    public static int x_stars = R.string.x_stars;

    public static int yes = R.string.yes;

    public static int you_dont_have_any_saved_items = R.string.you_dont_have_any_saved_items;

    public static int you_have_no_recent_searches = R.string.you_have_no_recent_searches;

    public static int you_have_ordered = R.string.you_have_ordered;

    public static int your_bag_is_empty = R.string.your_bag_is_empty;

    public static int your_payment_of = R.string.your_payment_of;

    /**
     * The class body ends with this field and has no methods, so no id is checked here at startup.
     * A resource that exists only under a qualified folder such as values-fr still gets an R
     * member, so its field compiles, but getString throws when the current configuration has no
     * matching value.
     */
    public static int your_review = R.string.your_review;

}
