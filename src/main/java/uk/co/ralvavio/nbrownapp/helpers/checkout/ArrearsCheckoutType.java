package uk.co.ralvavio.nbrownapp.helpers.checkout;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import uk.co.ralvavio.nbrownapp.StringResourceIds;

/**
 * Enum class representing different types of arrears warning scenarios during checkout.
 *
 * Used to determine which message and actions (e.g. "Make a payment") to display.
 *
 * @property type                   A string identifier for the arrears status.
 * @property message                Resource ID of the message string to show, or 0 for none.
 * @property phoneMessage           Whether the phone message variant applies.
 * @property showMakeAPaymentButton Whether the "Make a payment" button should be shown.
 * @property alternatePaymentMessage Whether an alternate payment message should be used.
 */
public enum ArrearsCheckoutType {

    /**
     * Arguments follow constructor order: type, message resource, phoneMessage,
     * showMakeAPaymentButton, alternatePaymentMessage.
     */
    PROBE_REJECTED(
            "probe-reject",
            StringResourceIds.payment_credit_arrears_warning_probe_rejected,
            false,
            false,
            true
    ),
    /**
     * The only constant with phoneMessage set; otherwise it matches CREDIT_RESTRICTED.
     */
    RECOVERIES(
            "recoveries",
            StringResourceIds.payment_credit_arrears_warning_restricted,
            true,
            false,
            true
    ),
    /**
     * The two make-a-payment types are the only ones that show the button, and neither uses the
     * alternate message.
     */
    MAKE_A_PAYMENT_RESTRICTIONS(
            "make-a-payment-restrictions",
            StringResourceIds.payment_credit_arrears_warning_restricted,
            false,
            true,
            false
    ),
    /**
     * The identifier is spelled "norestrictions" with no hyphen; keep it exact wherever it is
     * matched.
     */
    MAKE_A_PAYMENT_NO_RESTRICTIONS(
            "make-a-payment-norestrictions",
            StringResourceIds.payment_credit_arrears_warning_no_restriction,
            false,
            true,
            false
    ),
    /**
     * A message of 0 means no warning text. Android never issues 0 as a resource ID, so check for
     * it before resolving a string.
     */
    CARD_CHECKOUT(
            "card-checkout",
            0,
            false,
            false,
            false
    ),
    CREDIT_CHECKOUT(
            "credit-checkout",
            0,
            false,
            false,
            false
    ),

    /**
     * Shares the restricted message with RECOVERIES but leaves phoneMessage off.
     */
    CREDIT_RESTRICTED(
            "credit-restricted",
            StringResourceIds.payment_credit_arrears_warning_restricted,
            false,
            false,
            true
    );

    // Field representing the arrears type as a string identifier
    private final String type;

    // Resource ID for the warning message
    private final int message;

    // Flag for the phone message variant
    private final boolean phoneMessage;

    // Whether the "Make a payment" button should be displayed
    private final boolean showMakeAPaymentButton;

    // Whether an alternate version of the payment message should be shown
    private final boolean alternatePaymentMessage;

    /**
     * values() lists constants in declaration order, so reordering the constants changes what is
     * passed here.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    ArrearsCheckoutType(String type, int message, boolean phoneMessage, boolean showMakeAPaymentButton, boolean alternatePaymentMessage) {
        this.type = type;
        this.message = message;
        this.phoneMessage = phoneMessage;
        this.showMakeAPaymentButton = showMakeAPaymentButton;
        this.alternatePaymentMessage = alternatePaymentMessage;
    }

    public final boolean getAlternatePaymentMessage() {
        return this.alternatePaymentMessage;
    }

    /**
     * Returns 0 for CARD_CHECKOUT and CREDIT_CHECKOUT.
     */
    public final int getMessage() {
        return this.message;
    }

    public final boolean getPhoneMessage() {
        return this.phoneMessage;
    }

    public final boolean getShowMakeAPaymentButton() {
        return this.showMakeAPaymentButton;
    }

    public final String getType() {
        return this.type;
    }
}
