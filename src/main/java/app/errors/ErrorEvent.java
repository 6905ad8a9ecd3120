/*
 * Enumerates named error events, each holding a fixed text identifier that the constructor stores
 * and getText returns; entries are grouped into login, bag, saved items, content, service and
 * checkout failures.
 */
package app.errors;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Names of generic error events.
 */
public enum ErrorEvent {
    // login:
    UI_SIGN_IN_NETWORK_TIMEOUT("ui_sign_in_network_timeout"),
    /**
     * The text is not always the lower-cased constant name, so code that needs the identifier must
     * call getText rather than name(); for example, CMS_DISPLAY_ERROR yields cms_display_failed.
     */
    UI_SIGN_IN_NETWORK_LOGIN("ui_sign_in_network_login"),
    UI_SIGN_IN_NETWORK_ERROR("ui_sign_in_network_error"),
    SILENT_SIGN_IN_NETWORK_TIMEOUT("silent_sign_in_network_timeout"),
    SILENT_SIGN_IN_NETWORK_LOGIN("silent_sign_in_network_login"),
    SILENT_SIGN_IN_NETWORK_ERROR("silent_sign_in_network_error"),

    // shopping bag:
    BAG_INCONSISTENCY("bag_inconsistency"),

    // saved items:
    WISHLIST_INCONSISTENCY("saved_items_inconsistency"),

    WEBVIEW_ERROR("webview_error"),
    CMS_NETWORK_ERROR("cms_network_error"),
    CMS_DISPLAY_ERROR("cms_display_failed"),

    /**
     * The text reorders the words: zero_refine_filters_shown.
     */
    REFINE_ZERO_FILTERS_SHOWN("zero_refine_filters_shown"),
    SEARCH_UNEXPECTED_ZERO_RESULTS("search_unexpected_zero_results"),
    /**
     * The text drops the name's first word: content_update_failed.
     */
    FIREBASE_CONTENT_UPDATE_FAILED("content_update_failed"),
    ACCOUNT_PAGES_DISPLAY_FAILED("account_pages_display_failed"),
    LOCATION_NO_DATA("location_no_data"),
    LOCATION_NO_PERMISSION("location_no_permission"),
    HOME_BANNER_DEEPLINK_FAILED("home_banner_deeplink_failed"),
    FREE_FORMAT_DEEPLINK_FAILED("free_format_deeplink_failed"),
    /**
     * This is the only entry whose text is upper case and equal to the constant name.
     */
    SSL_ISSUE("SSL_ISSUE"),
    BFF_SAFETY_NET_FAILED("bff_safety_net_failed"),
    BFF_NONCE_FAILED("bff_nonce_failed"),
    BFF_OTHER_FAILED("bff_other_failed"),
    BFF_RETRY_LOGIC("bff_retry_logic"),
    MUTEX_NOT_LOCKED("mutex_not_locked"),

    PRODUCT_SERVICE_ERROR("product_service_error"),
    SEARCH_SERVICE_ERROR("search_service_error"),
    NAVIGATION_SERVICE_ERROR("navigation_service_error"),
    SHOPPING_CART_SERVICE_ERROR("shopping_cart_service_error"),
    CUSTOMER_DETAILS_SERVICE_ERROR("customer_details_service_error"),
    CUSTOMER_ADDRESS_SERVICE_ERROR("customer_address_service_error"),
    PROMO_DETAILS_SERVICE_ERROR("promo_details_service_error"),
    CREDIT_WRAPPER_SERVICE_ERROR("credit_wrapper_service_error"),
    PAYMENT_TRANSACTION_SERVICE_ERROR("payment_transaction_service_error"),
    PAYMENT_CARD_SERVICE_ERROR("payment_card_service_error"),
    ADDRESS_LOOKUP_SERVICE_ERROR("address_lookup_service_error"),
    HERMES_SERVICE_ERROR("hermes_service_error"),

    NATIVE_CHECKOUT_DELIVERY_ERROR("native_checkout_delivery_error"),
    NATIVE_CHECKOUT_PAYMENT_ERROR("native_checkout_payment_error"),
    MAKE_A_PAYMENT_ERROR("make_a_payment_error"),
    GOOGLE_PAY_ERROR("google_pay_error"),

    REMOTE_CONFIG_PARSE_ERROR("remote_config_parse_error");

    /**
     * Kotlin EnumEntries list built from values(), so it keeps declaration order, from
     * UI_SIGN_IN_NETWORK_TIMEOUT first to REMOTE_CONFIG_PARSE_ERROR last.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /** Text identifying the error event. */
    private final String text;

    ErrorEvent(String text) {
        this.text = text;
    }

    /**
     * Returns the text passed at construction, for example "bag_inconsistency" for
     * BAG_INCONSISTENCY.
     */
    public final String getText() {
        return text;
    }
}
