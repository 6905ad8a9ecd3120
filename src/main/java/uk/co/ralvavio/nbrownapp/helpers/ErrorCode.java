/*
 * Maps each failure case to a numeric code and the message shown to the user. Negative codes are
 * defined by the app. Positive codes include the HTTP statuses 401, 404 and 429 and the larger
 * values 10001 and 10401. Callers read each case through getCode and getMessage.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public enum ErrorCode {
    /**
     * The codes from -22 up to -12 run without gaps. The other negative codes are -1 and -100.
     */
    BAG_LIMIT_REACHED(-22, "Your bag contents is full. Save this item for later."),
    BILLING_ADDRESS_MANDATORY_FIELDS_NOT_ENTERED(-21, "Sorry, there is a problem adding your address. Please enter the address manually"),
    NO_CART_ITEMS_IN_RESPONSE(-20, "Sorry, something went wrong, please try again later"),
    NO_CART_OBJECT(-19, "Sorry, something went wrong (No cart was found), please try again later"),
    TRANSACTION_CARD_OR_ACCOUNT_ISSUE(-18, "Sorry we couldn't process your payment. Please contact your card issuer or use an alternative card."),
    PAYMENT_DECLINE_USE_ANOTHER_CARD(-17, "Sorry something went wrong. Please use an alternative card"),
    SYNC_CART_ITEM_MOVE_WISHLIST(-16, "We couldn’t load your bag. We’ve moved the items in your bag to your saved items."),
    QUANTITY_GREATER_THAN_MAX(-15, "You've reached the maximum quantity for this item. Change quantity and try again"),
    PRODUCT_VARIANT_DOES_NOT_EXIST(-14, "This product variant is not available, sorry"),
    NO_PRODUCT_INFORMATION_FOUND(-13, "Sorry, product information not found"),
    NETWORK_ERROR(-12,"Connection failed, please check your internet connection and try again"),
    /**
     * Several entries share this exact text, so the message alone does not identify a case.
     * Compare the constant or its code instead.
     */
    GENERAL_ERROR(-1,"Sorry, something went wrong, please try again later"),
    UNAUTHORIZED_ERROR(401,"Session expired. Please sign in and try again"),
    BFF_ATTESTATION_PAYLOAD_ERROR(10401,"Sorry, something went wrong, please try again later"),
    PAGE_UNAVAILABLE(404,"Sorry that page is currently unavailable"),
    BFF_PAYLOAD_MAX_LIMIT_REACHED(429,"Sorry, something went wrong, please try again later"),
    /**
     * Its message is empty. It is the only entry whose message is empty.
     */
    BFF_TIMEOUT_ACTIVE_ERROR(10001,""),
    TEST_UTIL_FORCE_FAIL(-100,"Test Utils Forced API fail");

    public static final JsonUtils Companion = JsonUtils.INSTANCE;
    /**
     * No two entries shown share a code, so a search by code finds at most one constant.
     */
    private final int code;
    private final String message;

    public final int getCode() {
        return code;
    }

    private ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
