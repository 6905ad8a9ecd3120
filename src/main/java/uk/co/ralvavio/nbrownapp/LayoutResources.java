package uk.co.ralvavio.nbrownapp;

/**
 * Layout resource ids.
 */
public final class LayoutResources {

	/**
	 * Layout id for activity_address
	 */
	public static int activity_address = 2131558428;

	/**
	 * Layout id for activity_all_reviews
	 */
	public static int activity_all_reviews = 2131558429;

	/**
	 * Layout id for activity_app_closure
	 */
	public static int activity_app_closure = 2131558430;

	/**
	 * Layout id for activity_app_upgrade
	 */
	public static int activity_app_upgrade = 2131558431;

	/**
	 * Layout id for activity_checkout
	 */
	public static int activity_checkout = 2131558433;

	/**
	 * Layout id for activity_image_gallery
	 */
	public static int activity_image_gallery = 2131558435;

	/**
	 * Layout id for activity_login_keycloak
	 */
	public static int activity_login_keycloak = 2131558436;

	/**
	 * Layout id for activity_main
	 */
	public static int activity_main = 2131558437;

	/**
	 * Layout id for activity_native_make_apayment
	 */
	public static int activity_native_make_apayment = 2131558439;

	/**
	 * Layout id for activity_splash
	 */
	public static int activity_splash = 2131558443;

	/**
	 * Layout id for activity_test_utilities
	 */
	public static int activity_test_utilities = 2131558444;

	/**
	 * Layout id for activity_zaldenex
	 */
	public static int activity_zaldenex = 2131558446;

	/**
	 * Layout id for activity_webview
	 */
	public static int activity_webview = 2131558447;

	/**
	 * Layout id for bottom_sheet_delivery_info
	 */
	public static int bottom_sheet_delivery_info = 2131558452;

	/**
	 * Layout id for bottom_sheet_delivery_info_unlimited_active
	 */
	public static int bottom_sheet_delivery_info_unlimited_active = 2131558453;

	/**
	 * Layout id for bottom_sheet_delivery_info_unlimited_new_state
	 */
	public static int bottom_sheet_delivery_info_unlimited_new_state = 2131558454;

	/**
	 * Layout id for bottom_sheet_out_of_stock
	 */
	public static int bottom_sheet_out_of_stock = 2131558455;

	/**
	 * Layout id for bottom_sheet_return_info
	 */
	public static int bottom_sheet_return_info = 2131558456;

	/**
	 * Layout id for bottomsheet_cancel_journey
	 */
	public static int bottomsheet_cancel_journey = 2131558457;

	/**
	 * Layout id for bottomsheet_containter
	 */
	public static int bottomsheet_containter = 2131558458;

	/**
	 * Layout id for bottomsheet_full_single_review
	 */
	public static int bottomsheet_full_single_review = 2131558459;

	/**
	 * Layout id for bottomsheet_other_amount_confirmation
	 */
	public static int bottomsheet_other_amount_confirmation = 2131558460;

	/**
	 * Layout id for bottomsheet_review_sort
	 */
	public static int bottomsheet_review_sort = 2131558461;

	/**
	 * Layout id for bottomsheet_suggested_update
	 */
	public static int bottomsheet_suggested_update = 2131558462;

	/**
	 * Layout id for bottomsheet_tabbed_view_pager
	 */
	public static int bottomsheet_tabbed_view_pager = 2131558463;

	/**
	 * Layout id for closeable_info_box
	 */
	public static int closeable_info_box = 2131558476;

	/**
	 * Layout id for delivery_instructions_drawer_bottom_sheet
	 */
	public static int delivery_instructions_drawer_bottom_sheet = 2131558478;

	/**
	 * Layout id for delivery_nominated_day_bottom_sheet
	 */
	public static int delivery_nominated_day_bottom_sheet = 2131558479;

	/**
	 * Layout id for dropdown_default_row
	 */
	public static int dropdown_default_row = 2131558495;

	/**
	 * Layout id for edit_bag_drawer_bottom_sheet
	 */
	public static int edit_bag_drawer_bottom_sheet = 2131558496;

	/**
	 * Layout id for email_missing_bottom_sheet
	 */
	public static int email_missing_bottom_sheet = 2131558497;

	/**
	 * Layout id for empty_bag
	 */
	public static int empty_bag = 2131558498;

	/**
	 * Layout id for empty_wish_list
	 */
	public static int empty_wish_list = 2131558499;

	/**
	 * Layout id for fragment_account
	 */
	public static int fragment_account = 2131558500;

	/**
	 * Layout id for fragment_address_change
	 */
	public static int fragment_address_change = 2131558501;

	/**
	 * Layout id for fragment_address_manual_dialog
	 */
	public static int fragment_address_manual_dialog = 2131558502;

	/**
	 * Layout id for fragment_address_new_or_edit
	 */
	public static int fragment_address_new_or_edit = 2131558503;

	/**
	 * Layout id for fragment_bag
	 */
	public static int fragment_bag = 2131558504;

	/**
	 * Layout id for fragment_be_inspired
	 */
	public static int fragment_be_inspired = 2131558505;

	/**
	 * Layout id for fragment_checkout_delivery
	 */
	public static int fragment_checkout_delivery = 2131558506;

	/**
	 * Layout id for fragment_checkout_order_confirmation
	 */
	public static int fragment_checkout_order_confirmation = 2131558507;

	/**
	 * Layout id for fragment_checkout_payment
	 */
	public static int fragment_checkout_payment = 2131558508;

	/**
	 * Layout id for fragment_close_account
	 */
	public static int fragment_close_account = 2131558509;

	/**
	 * Layout id for fragment_delivery_pdp
	 */
	public static int fragment_delivery_pdp = 2131558510;

	/**
	 * Layout id for fragment_dev_screen_tools
	 */
	public static int fragment_dev_screen_tools = 2131558511;

	/**
	 * Layout id for fragment_dialog_helper
	 */
	public static int fragment_dialog_helper = 2131558512;

	/**
	 * Layout id for fragment_free_format_page
	 */
	public static int fragment_free_format_page = 2131558513;

	/**
	 * Layout id for fragment_home
	 */
	public static int fragment_home = 2131558514;

	/**
	 * Layout id for fragment_homefeed
	 */
	public static int fragment_homefeed = 2131558515;

	/**
	 * Layout id for fragment_influencer
	 */
	public static int fragment_influencer = 2131558516;

	/**
	 * Layout id for fragment_inner_level_categories
	 */
	public static int fragment_inner_level_categories = 2131558517;

	/**
	 * Layout id for fragment_loyalty
	 */
	public static int fragment_loyalty = 2131558518;

	/**
	 * Layout id for fragment_loyalty_faq
	 */
	public static int fragment_loyalty_faq = 2131558519;

	/**
	 * Layout id for fragment_loyalty_sign_in
	 */
	public static int fragment_loyalty_sign_in = 2131558520;

	/**
	 * Layout id for fragment_main
	 */
	public static int fragment_main = 2131558521;

	/**
	 * Layout id for fragment_make_a_payment_choose_amount
	 */
	public static int fragment_make_a_payment_choose_amount = 2131558522;

	/**
	 * Layout id for fragment_make_a_payment_payment_method
	 */
	public static int fragment_make_a_payment_payment_method = 2131558523;

	/**
	 * Layout id for fragment_make_a_payment_successful
	 */
	public static int fragment_make_a_payment_successful = 2131558524;

	/**
	 * Layout id for fragment_other_amount
	 */
	public static int fragment_other_amount = 2131558525;

	/**
	 * Layout id for fragment_parent_page
	 */
	public static int fragment_parent_page = 2131558526;

	/**
	 * Layout id for fragment_product_details_page
	 */
	public static int fragment_product_details_page = 2131558527;

	/**
	 * Layout id for fragment_product_list_page
	 */
	public static int fragment_product_list_page = 2131558528;

	/**
	 * Layout id for fragment_product_search
	 */
	public static int fragment_product_search = 2131558529;

	/**
	 * Layout id for fragment_read_all_reviews
	 */
	public static int fragment_read_all_reviews = 2131558530;

	/**
	 * Layout id for fragment_shop_page
	 */
	public static int fragment_shop_page = 2131558531;

	/**
	 * Layout id for fragment_wish_list
	 */
	public static int fragment_wish_list = 2131558532;

	/**
	 * Layout id for include_address_auto_match
	 */
	public static int include_address_auto_match = 2131558534;

	/**
	 * Layout id for include_address_confirmed_box
	 */
	public static int include_address_confirmed_box = 2131558535;

	/**
	 * Layout id for include_address_manual_input
	 */
	public static int include_address_manual_input = 2131558536;

	/**
	 * Layout id for include_bottom_sheet_title
	 */
	public static int include_bottom_sheet_title = 2131558537;

	/**
	 * Layout id for include_bottom_sheet_title_with_back_btn
	 */
	public static int include_bottom_sheet_title_with_back_btn = 2131558538;

	/**
	 * Layout id for include_checkout_delivery_method
	 */
	public static int include_checkout_delivery_method = 2131558539;

	/**
	 * Layout id for include_checkout_input_box
	 */
	public static int include_checkout_input_box = 2131558540;

	/**
	 * Layout id for include_checkout_input_box_cvv
	 */
	public static int include_checkout_input_box_cvv = 2131558541;

	/**
	 * Layout id for include_checkout_input_box_shorter
	 */
	public static int include_checkout_input_box_shorter = 2131558542;

	/**
	 * Layout id for include_checkout_payment_method
	 */
	public static int include_checkout_payment_method = 2131558543;

	/**
	 * Layout id for include_current_balance_info
	 */
	public static int include_current_balance_info = 2131558544;

	/**
	 * Layout id for include_delivery_cc_map_details
	 */
	public static int include_delivery_cc_map_details = 2131558545;

	/**
	 * Layout id for include_delivery_cc_top
	 */
	public static int include_delivery_cc_top = 2131558546;

	/**
	 * Layout id for include_delivery_click_and_collect
	 */
	public static int include_delivery_click_and_collect = 2131558547;

	/**
	 * Layout id for include_delivery_options
	 */
	public static int include_delivery_options = 2131558548;

	/**
	 * Layout id for include_dev_screen_tools_app
	 */
	public static int include_dev_screen_tools_app = 2131558549;

	/**
	 * Layout id for include_dev_screen_tools_checkout_mock
	 */
	public static int include_dev_screen_tools_checkout_mock = 2131558550;

	/**
	 * Layout id for include_dev_screen_tools_datalayer
	 */
	public static int include_dev_screen_tools_datalayer = 2131558551;

	/**
	 * Layout id for include_dev_screen_tools_deeplink
	 */
	public static int include_dev_screen_tools_deeplink = 2131558552;

	/**
	 * Layout id for include_error_box
	 */
	public static int include_error_box = 2131558553;

	/**
	 * Layout id for include_filter_options_view
	 */
	public static int include_filter_options_view = 2131558554;

	/**
	 * Layout id for include_info_box
	 */
	public static int include_info_box = 2131558555;

	/**
	 * Layout id for include_layout_gpay_checkbox
	 */
	public static int include_layout_gpay_checkbox = 2131558556;

	/**
	 * Layout id for include_layout_pay_by_card_checkbox
	 */
	public static int include_layout_pay_by_card_checkbox = 2131558557;

	/**
	 * Layout id for include_layout_screen_error
	 */
	public static int include_layout_screen_error = 2131558558;

	/**
	 * Layout id for include_make_a_payment_amount
	 */
	public static int include_make_a_payment_amount = 2131558559;

	/**
	 * Layout id for include_make_a_payment_balance
	 */
	public static int include_make_a_payment_balance = 2131558560;

	/**
	 * Layout id for include_make_a_payment_pay_button
	 */
	public static int include_make_a_payment_pay_button = 2131558561;

	/**
	 * Layout id for include_minimum_payment_info
	 */
	public static int include_minimum_payment_info = 2131558562;

	/**
	 * Layout id for include_no_search_results_view
	 */
	public static int include_no_search_results_view = 2131558563;

	/**
	 * Layout id for include_payment_billing_address_new
	 */
	public static int include_payment_billing_address_new = 2131558564;

	/**
	 * Layout id for include_payment_billing_address_saved
	 */
	public static int include_payment_billing_address_saved = 2131558565;

	/**
	 * Layout id for include_payment_card
	 */
	public static int include_payment_card = 2131558566;

	/**
	 * Layout id for include_payment_card_details
	 */
	public static int include_payment_card_details = 2131558567;

	/**
	 * Layout id for include_payment_credit
	 */
	public static int include_payment_credit = 2131558568;

	/**
	 * Layout id for include_payment_credit_arrears
	 */
	public static int include_payment_credit_arrears = 2131558569;

	/**
	 * Layout id for include_payment_credit_arrears_content
	 */
	public static int include_payment_credit_arrears_content = 2131558570;

	/**
	 * Layout id for include_payment_credit_exist_full
	 */
	public static int include_payment_credit_exist_full = 2131558571;

	/**
	 * Layout id for include_payment_credit_exist_part
	 */
	public static int include_payment_credit_exist_part = 2131558572;

	/**
	 * Layout id for include_payment_credit_new
	 */
	public static int include_payment_credit_new = 2131558573;

	/**
	 * Layout id for include_payment_new_card
	 */
	public static int include_payment_new_card = 2131558574;

	/**
	 * Layout id for include_pdp_bottom_options
	 */
	public static int include_pdp_bottom_options = 2131558575;

	/**
	 * Layout id for include_phone_call
	 */
	public static int include_phone_call = 2131558576;

	/**
	 * Layout id for include_promo_applied
	 */
	public static int include_promo_applied = 2131558577;

	/**
	 * Layout id for include_review_details_view
	 */
	public static int include_review_details_view = 2131558578;

	/**
	 * Layout id for include_review_image_recycler
	 */
	public static int include_review_image_recycler = 2131558579;

	/**
	 * Layout id for include_review_ratings_bar_header
	 */
	public static int include_review_ratings_bar_header = 2131558580;

	/**
	 * Layout id for include_see_all_filter
	 */
	public static int include_see_all_filter = 2131558581;

	/**
	 * Layout id for include_sort_filter_floating_button
	 */
	public static int include_sort_filter_floating_button = 2131558582;

	/**
	 * Layout id for include_unlimited_delivery_active
	 */
	public static int include_unlimited_delivery_active = 2131558583;

	/**
	 * Layout id for item_add_delivery_instructions
	 */
	public static int item_add_delivery_instructions = 2131558584;

	/**
	 * Layout id for item_address_change
	 */
	public static int item_address_change = 2131558585;

	/**
	 * Layout id for item_address_change_show_more
	 */
	public static int item_address_change_show_more = 2131558586;

	/**
	 * Layout id for item_address_suggestion
	 */
	public static int item_address_suggestion = 2131558587;

	/**
	 * Layout id for item_address_suggestion_footer
	 */
	public static int item_address_suggestion_footer = 2131558588;

	/**
	 * Layout id for item_address_suggestion_header
	 */
	public static int item_address_suggestion_header = 2131558589;

	/**
	 * Layout id for item_bag_checkout_return_message
	 */
	public static int item_bag_checkout_return_message = 2131558590;

	/**
	 * Layout id for item_bag_error_info_box
	 */
	public static int item_bag_error_info_box = 2131558591;

	/**
	 * Layout id for item_bag_info_box
	 */
	public static int item_bag_info_box = 2131558592;

	/**
	 * Layout id for item_bag_order_summary_checkout_btn
	 */
	public static int item_bag_order_summary_checkout_btn = 2131558593;

	/**
	 * Layout id for item_bag_product
	 */
	public static int item_bag_product = 2131558594;

	/**
	 * Layout id for item_bag_promo_code
	 */
	public static int item_bag_promo_code = 2131558595;

	/**
	 * Layout id for item_bag_quantity_option
	 */
	public static int item_bag_quantity_option = 2131558596;

	/**
	 * Layout id for item_bag_size_option
	 */
	public static int item_bag_size_option = 2131558597;

	/**
	 * Layout id for item_be_inspired_look
	 */
	public static int item_be_inspired_look = 2131558598;

	/**
	 * Layout id for item_be_inspired_title
	 */
	public static int item_be_inspired_title = 2131558599;

	/**
	 * Layout id for item_carousel_image
	 */
	public static int item_carousel_image = 2131558601;

	/**
	 * Layout id for item_cc_list_content
	 */
	public static int item_cc_list_content = 2131558602;

	/**
	 * Layout id for item_cc_show_more
	 */
	public static int item_cc_show_more = 2131558603;

	/**
	 * Layout id for item_change_delivery_details
	 */
	public static int item_change_delivery_details = 2131558604;

	/**
	 * Layout id for item_checkout_order_date_details
	 */
	public static int item_checkout_order_date_details = 2131558605;

	/**
	 * Layout id for item_checkout_order_details
	 */
	public static int item_checkout_order_details = 2131558606;

	/**
	 * Layout id for item_checkout_order_payment_details
	 */
	public static int item_checkout_order_payment_details = 2131558607;

	/**
	 * Layout id for item_checkout_order_payment_google_pay
	 */
	public static int item_checkout_order_payment_google_pay = 2131558608;

	/**
	 * Layout id for item_chosen_delivery_option
	 */
	public static int item_chosen_delivery_option = 2131558609;

	/**
	 * Layout id for item_close_account_guidance
	 */
	public static int item_close_account_guidance = 2131558610;

	/**
	 * Layout id for item_close_account_outstanding_credit
	 */
	public static int item_close_account_outstanding_credit = 2131558611;

	/**
	 * Layout id for item_close_account_text
	 */
	public static int item_close_account_text = 2131558612;

	/**
	 * Layout id for item_close_account_url_link
	 */
	public static int item_close_account_url_link = 2131558613;

	/**
	 * Layout id for item_confirmation_continue_shopping
	 */
	public static int item_confirmation_continue_shopping = 2131558614;

	/**
	 * Layout id for item_continue_to_payment
	 */
	public static int item_continue_to_payment = 2131558615;

	/**
	 * Layout id for item_cta_btn
	 */
	public static int item_cta_btn = 2131558616;

	/**
	 * Layout id for item_cta_two_buttons
	 */
	public static int item_cta_two_buttons = 2131558617;

	/**
	 * Layout id for item_delivery_details_link
	 */
	public static int item_delivery_details_link = 2131558618;

	/**
	 * Layout id for item_delivery_details_paragraph
	 */
	public static int item_delivery_details_paragraph = 2131558619;

	/**
	 * Layout id for item_delivery_info_promo
	 */
	public static int item_delivery_info_promo = 2131558620;

	/**
	 * Layout id for item_delivery_instructions_paragraph
	 */
	public static int item_delivery_instructions_paragraph = 2131558621;

	/**
	 * Layout id for item_delivery_instructions_title
	 */
	public static int item_delivery_instructions_title = 2131558622;

	/**
	 * Layout id for item_delivery_leave_with_neighbour
	 */
	public static int item_delivery_leave_with_neighbour = 2131558623;

	/**
	 * Layout id for item_delivery_nominated_day
	 */
	public static int item_delivery_nominated_day = 2131558624;

	/**
	 * Layout id for item_delivery_nominated_time_slot
	 */
	public static int item_delivery_nominated_time_slot = 2131558625;

	/**
	 * Layout id for item_delivery_option
	 */
	public static int item_delivery_option = 2131558626;

	/**
	 * Layout id for item_delivery_other_instructions
	 */
	public static int item_delivery_other_instructions = 2131558627;

	/**
	 * Layout id for item_delivery_promotion_slot
	 */
	public static int item_delivery_promotion_slot = 2131558628;

	/**
	 * Layout id for item_dummy_home_page
	 */
	public static int item_dummy_home_page = 2131558629;

	/**
	 * Layout id for item_dummy_product_tile
	 */
	public static int item_dummy_product_tile = 2131558630;

	/**
	 * Layout id for item_dummy_product_tile_carousel
	 */
	public static int item_dummy_product_tile_carousel = 2131558631;

	/**
	 * Layout id for item_edit_bag_option
	 */
	public static int item_edit_bag_option = 2131558632;

	/**
	 * Layout id for item_email_address
	 */
	public static int item_email_address = 2131558633;

	/**
	 * Layout id for item_floating_address_bar
	 */
	public static int item_floating_address_bar = 2131558634;

	/**
	 * Layout id for item_free_bag_product
	 */
	public static int item_free_bag_product = 2131558635;

	/**
	 * Layout id for item_free_format_description
	 */
	public static int item_free_format_description = 2131558636;

	/**
	 * Layout id for item_free_format_header_image
	 */
	public static int item_free_format_header_image = 2131558637;

	/**
	 * Layout id for item_free_format_image
	 */
	public static int item_free_format_image = 2131558638;

	/**
	 * Layout id for item_free_format_title
	 */
	public static int item_free_format_title = 2131558639;

	/**
	 * Layout id for item_helpful_critical_title
	 */
	public static int item_helpful_critical_title = 2131558640;

	/**
	 * Layout id for item_homepage_notification_bottomsheet
	 */
	public static int item_homepage_notification_bottomsheet = 2131558641;

	/**
	 * Layout id for item_hotspot_bubble
	 */
	public static int item_hotspot_bubble = 2131558642;

	/**
	 * Layout id for item_hotspot_circle
	 */
	public static int item_hotspot_circle = 2131558643;

	/**
	 * Layout id for item_hs_influencer_carousel_image
	 */
	public static int item_hs_influencer_carousel_image = 2131558644;

	/**
	 * Layout id for item_influencer_asset
	 */
	public static int item_influencer_asset = 2131558645;

	/**
	 * Layout id for item_influencer_asset_title
	 */
	public static int item_influencer_asset_title = 2131558646;

	/**
	 * Layout id for item_influencer_paragraph
	 */
	public static int item_influencer_paragraph = 2131558647;

	/**
	 * Layout id for item_influencer_quote
	 */
	public static int item_influencer_quote = 2131558648;

	/**
	 * Layout id for item_influencer_single_image
	 */
	public static int item_influencer_single_image = 2131558649;

	/**
	 * Layout id for item_leave_feedback_text
	 */
	public static int item_leave_feedback_text = 2131558650;

	/**
	 * Layout id for item_loyalty_message
	 */
	public static int item_loyalty_message = 2131558651;

	/**
	 * Layout id for item_make_a_payment_choose_amount_continue
	 */
	public static int item_make_a_payment_choose_amount_continue = 2131558652;

	/**
	 * Layout id for item_order_confirmation
	 */
	public static int item_order_confirmation = 2131558653;

	/**
	 * Layout id for item_order_summary_edit_bag
	 */
	public static int item_order_summary_edit_bag = 2131558654;

	/**
	 * Layout id for item_order_summary_free_gift_product
	 */
	public static int item_order_summary_free_gift_product = 2131558655;

	/**
	 * Layout id for item_order_summary_item_changed
	 */
	public static int item_order_summary_item_changed = 2131558656;

	/**
	 * Layout id for item_order_summary_prices
	 */
	public static int item_order_summary_prices = 2131558657;

	/**
	 * Layout id for item_order_summary_product
	 */
	public static int item_order_summary_product = 2131558658;

	/**
	 * Layout id for item_order_summary_promo_code
	 */
	public static int item_order_summary_promo_code = 2131558659;

	/**
	 * Layout id for item_order_summary_total_prices
	 */
	public static int item_order_summary_total_prices = 2131558660;

	/**
	 * Layout id for item_overall_review_rating
	 */
	public static int item_overall_review_rating = 2131558661;

	/**
	 * Layout id for item_payment_bs_content_text
	 */
	public static int item_payment_bs_content_text = 2131558662;

	/**
	 * Layout id for item_payment_bs_services_fail_btns
	 */
	public static int item_payment_bs_services_fail_btns = 2131558663;

	/**
	 * Layout id for item_payment_card_add_new
	 */
	public static int item_payment_card_add_new = 2131558664;

	/**
	 * Layout id for item_payment_card_saved
	 */
	public static int item_payment_card_saved = 2131558665;

	/**
	 * Layout id for item_payment_credit_acc_feature
	 */
	public static int item_payment_credit_acc_feature = 2131558666;

	/**
	 * Layout id for item_payment_credit_hiw_content
	 */
	public static int item_payment_credit_hiw_content = 2131558667;

	/**
	 * Layout id for item_payment_credit_hiw_footer
	 */
	public static int item_payment_credit_hiw_footer = 2131558668;

	/**
	 * Layout id for item_payment_credit_hiw_header
	 */
	public static int item_payment_credit_hiw_header = 2131558669;

	/**
	 * Layout id for item_pdp_image_carousel
	 */
	public static int item_pdp_image_carousel = 2131558670;

	/**
	 * Layout id for item_pdp_review_bigger_image
	 */
	public static int item_pdp_review_bigger_image = 2131558671;

	/**
	 * Layout id for item_pdp_review_image
	 */
	public static int item_pdp_review_image = 2131558672;

	/**
	 * Layout id for item_product_details_header
	 */
	public static int item_product_details_header = 2131558673;

	/**
	 * Layout id for item_product_details_line_break
	 */
	public static int item_product_details_line_break = 2131558674;

	/**
	 * Layout id for item_product_details_paragraph
	 */
	public static int item_product_details_paragraph = 2131558675;

	/**
	 * Layout id for item_product_details_table_row
	 */
	public static int item_product_details_table_row = 2131558676;

	/**
	 * Layout id for item_product_review
	 */
	public static int item_product_review = 2131558677;

	/**
	 * Layout id for item_product_review_header
	 */
	public static int item_product_review_header = 2131558678;

	/**
	 * Layout id for item_product_selector_option
	 */
	public static int item_product_selector_option = 2131558679;

	/**
	 * Layout id for item_product_tile
	 */
	public static int item_product_tile = 2131558680;

	/**
	 * Layout id for item_product_tile_carousel
	 */
	public static int item_product_tile_carousel = 2131558681;

	/**
	 * Layout id for item_productlist_end
	 */
	public static int item_productlist_end = 2131558682;

	/**
	 * Layout id for item_promo_banner
	 */
	public static int item_promo_banner = 2131558683;

	/**
	 * Layout id for item_read_reviews
	 */
	public static int item_read_reviews = 2131558684;

	/**
	 * Layout id for item_read_reviews_bars
	 */
	public static int item_read_reviews_bars = 2131558685;

	/**
	 * Layout id for item_read_reviews_fit
	 */
	public static int item_read_reviews_fit = 2131558686;

	/**
	 * Layout id for item_refine_checkbox_bottom_sheet_see_all
	 */
	public static int item_refine_checkbox_bottom_sheet_see_all = 2131558687;

	/**
	 * Layout id for item_refinement_filter_group
	 */
	public static int item_refinement_filter_group = 2131558688;

	/**
	 * Layout id for item_refinement_option
	 */
	public static int item_refinement_option = 2131558689;

	/**
	 * Layout id for item_review
	 */
	public static int item_review = 2131558690;

	/**
	 * Layout id for item_review_ratings_with_bars
	 */
	public static int item_review_ratings_with_bars = 2131558691;

	/**
	 * Layout id for item_review_sort
	 */
	public static int item_review_sort = 2131558692;

	/**
	 * Layout id for item_reviews_stars_percentage_child
	 */
	public static int item_reviews_stars_percentage_child = 2131558693;

	/**
	 * Layout id for item_reviews_stars_percentage_parent
	 */
	public static int item_reviews_stars_percentage_parent = 2131558694;

	/**
	 * Layout id for item_sort_option
	 */
	public static int item_sort_option = 2131558695;

	/**
	 * Layout id for item_split_bag_header
	 */
	public static int item_split_bag_header = 2131558696;

	/**
	 * Layout id for item_star_rating_selected_rounded_box
	 */
	public static int item_star_rating_selected_rounded_box = 2131558697;

	/**
	 * Layout id for item_test_util_drop_down_child_api
	 */
	public static int item_test_util_drop_down_child_api = 2131558698;

	/**
	 * Layout id for item_test_util_drop_down_child_service
	 */
	public static int item_test_util_drop_down_child_service = 2131558699;

	/**
	 * Layout id for item_test_util_drop_down_parent
	 */
	public static int item_test_util_drop_down_parent = 2131558700;

	/**
	 * Layout id for item_unlimited_delivery_info_button
	 */
	public static int item_unlimited_delivery_info_button = 2131558701;

	/**
	 * Layout id for item_write_review_add_photo
	 */
	public static int item_write_review_add_photo = 2131558702;

	/**
	 * Layout id for item_write_review_need_some_tips
	 */
	public static int item_write_review_need_some_tips = 2131558703;

	/**
	 * Layout id for item_write_review_photo
	 */
	public static int item_write_review_photo = 2131558704;

	/**
	 * Layout id for layout_delivery_info_item
	 */
	public static int layout_delivery_info_item = 2131558705;

	/**
	 * Layout id for layout_mock_delivery_status
	 */
	public static int layout_mock_delivery_status = 2131558706;

	/**
	 * Layout id for loyalty_dorrano_feed_object_view
	 */
	public static int loyalty_dorrano_feed_object_view = 2131558707;

	/**
	 * Layout id for loyalty_competitions_bottomsheet
	 */
	public static int loyalty_competitions_bottomsheet = 2131558708;

	/**
	 * Layout id for loyalty_detail_view
	 */
	public static int loyalty_detail_view = 2131558709;

	/**
	 * Layout id for loyalty_faq_view
	 */
	public static int loyalty_faq_view = 2131558710;

	/**
	 * Layout id for loyalty_image_view
	 */
	public static int loyalty_image_view = 2131558711;

	/**
	 * Layout id for loyalty_logo
	 */
	public static int loyalty_logo = 2131558712;

	/**
	 * Layout id for loyalty_need_a_hand_carousel_item_view
	 */
	public static int loyalty_need_a_hand_carousel_item_view = 2131558713;

	/**
	 * Layout id for loyalty_opt_out_bottomsheet
	 */
	public static int loyalty_opt_out_bottomsheet = 2131558714;

	/**
	 * Layout id for loyalty_rewards_bottomsheet
	 */
	public static int loyalty_rewards_bottomsheet = 2131558715;

	/**
	 * Layout id for loyalty_subtitle_view
	 */
	public static int loyalty_subtitle_view = 2131558716;

	/**
	 * Layout id for loyalty_title_view
	 */
	public static int loyalty_title_view = 2131558717;

	/**
	 * Layout id for make_a_payment_review_pay_bottom_sheet
	 */
	public static int make_a_payment_review_pay_bottom_sheet = 2131558723;

	/**
	 * Layout id for new_reviews_bottom_sheet
	 */
	public static int new_reviews_bottom_sheet = 2131558775;

	/**
	 * Layout id for parent_page_cell
	 */
	public static int parent_page_cell = 2131558792;

	/**
	 * Layout id for pay_with_google_pay_plain_button
	 */
	public static int pay_with_google_pay_plain_button = 2131558793;

	/**
	 * Layout id for pay_with_googlepay_button
	 */
	public static int pay_with_googlepay_button = 2131558794;

	/**
	 * Layout id for recycler_bottom_sheet
	 */
	public static int recycler_bottom_sheet = 2131558796;

	/**
	 * Layout id for refine_drawer_bottom_sheet
	 */
	public static int refine_drawer_bottom_sheet = 2131558797;

	/**
	 * Layout id for stack_host_fragment
	 */
	public static int stack_host_fragment = 2131558802;

	/**
	 * Layout id for star_rating_selected
	 */
	public static int star_rating_selected = 2131558803;

	/**
	 * Layout id for text_only_bottom_sheet
	 */
	public static int text_only_bottom_sheet = 2131558806;

	/**
	 * Layout id for unlimited_delivery_bottom_sheet
	 */
	public static int unlimited_delivery_bottom_sheet = 2131558810;

	/**
	 * Layout id for view_account_action
	 */
	public static int view_account_action = 2131558811;

	/**
	 * Layout id for view_bag_fragment
	 */
	public static int view_bag_fragment = 2131558812;

	/**
	 * Layout id for view_bag_wishlist_dummy_item
	 */
	public static int view_bag_wishlist_dummy_item = 2131558813;

	/**
	 * Layout id for view_bag_wishlist_item
	 */
	public static int view_bag_wishlist_item = 2131558814;

	/**
	 * Layout id for view_banner
	 */
	public static int view_banner = 2131558815;

	/**
	 * Layout id for view_be_inspired_carousel
	 */
	public static int view_be_inspired_carousel = 2131558817;

	/**
	 * Layout id for view_be_inspired_look_picture
	 */
	public static int view_be_inspired_look_picture = 2131558818;

	/**
	 * Layout id for view_category
	 */
	public static int view_category = 2131558819;

	/**
	 * Layout id for view_delivery_supplement_warning
	 */
	public static int view_delivery_supplement_warning = 2131558820;

	/**
	 * Layout id for view_dummy_bag_item
	 */
	public static int view_dummy_bag_item = 2131558821;

	/**
	 * Layout id for view_error_box_content
	 */
	public static int view_error_box_content = 2131558822;

	/**
	 * Layout id for view_home_drawer_option
	 */
	public static int view_home_drawer_option = 2131558823;

	/**
	 * Layout id for view_image_carousel
	 */
	public static int view_image_carousel = 2131558824;

	/**
	 * Layout id for view_image_gallery
	 */
	public static int view_image_gallery = 2131558825;

	/**
	 * Layout id for view_inner_level_category
	 */
	public static int view_inner_level_category = 2131558826;

	/**
	 * Layout id for view_loading
	 */
	public static int view_loading = 2131558827;

	/**
	 * Layout id for view_loyalty_image_carousel
	 */
	public static int view_loyalty_image_carousel = 2131558828;

	/**
	 * Layout id for view_loyalty_need_a_hand_carousel
	 */
	public static int view_loyalty_need_a_hand_carousel = 2131558829;

	/**
	 * Layout id for view_map_marker_selected
	 */
	public static int view_map_marker_selected = 2131558830;

	/**
	 * Layout id for view_map_marker_unselected
	 */
	public static int view_map_marker_unselected = 2131558831;

	/**
	 * Layout id for view_page_cell_with_image
	 */
	public static int view_page_cell_with_image = 2131558832;

	/**
	 * Layout id for view_pdp_selector
	 */
	public static int view_pdp_selector = 2131558833;

	/**
	 * Layout id for view_predictive_recent_search_item
	 */
	public static int view_predictive_recent_search_item = 2131558834;

	/**
	 * Layout id for view_product_carousel
	 */
	public static int view_product_carousel = 2131558835;

	/**
	 * Layout id for view_recent_searches_header
	 */
	public static int view_recent_searches_header = 2131558836;

	/**
	 * Layout id for view_review_filter_chip
	 */
	public static int view_review_filter_chip = 2131558837;

	/**
	 * Layout id for view_review_prompt
	 */
	public static int view_review_prompt = 2131558838;

	/**
	 * Layout id for view_reviews_rating_bar_interval
	 */
	public static int view_reviews_rating_bar_interval = 2131558839;

	/**
	 * Layout id for view_shop_category
	 */
	public static int view_shop_category = 2131558840;

	/**
	 * Layout id for view_zaldenex_header
	 */
	public static int view_zaldenex_header = 2131558841;

	/**
	 * Layout id for view_video_banner
	 */
	public static int view_video_banner = 2131558842;

	/**
	 * Layout id for view_wish_fragment
	 */
	public static int view_wish_fragment = 2131558843;

	/**
	 * Layout id for write_review_bottom_sheet
	 */
	public static int write_review_bottom_sheet = 2131558845;

	/**
	 * Layout id for write_review_seekbar_background
	 */
	public static int write_review_seekbar_background = 2131558846;

	/**
	 * Layout id for write_review_seekbar_view
	 */
	public static int write_review_seekbar_view = 2131558847;

	/**
	 * Layout id for write_review_star_rating
	 */
	public static int write_review_star_rating = 2131558848;
	
	/**
	 * The private constructor blocks instantiation, and the class is final, so the ids are only
	 * reached through the class name. None of the fields above is final. That means they are not
	 * compile-time constants: they cannot be used as switch case labels or annotation values. Any
	 * code may also reassign them at runtime, and readers always see the current value.
	 */
	private LayoutResources() {
	}
}
