/*
 * Maps payment step interactions to fixed analytics labels. getValue returns each label as
 * written.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;


public enum PaymentAnalyticsLabel {
    /**
     * Each payment method and option appears twice. The label ends in "Pre Selected" or
     * "Selected", and that suffix is the only difference between the two.
     */
    PRESELECTED_PAYMENT_METHOD_CASH("Payment Method - Cash Pre Selected"),
    PRESELECTED_PAYMENT_METHOD_CREDIT("Payment Method - Credit Pre Selected"),
    PAYMENT_METHOD_CASH("Payment Method - Cash Selected"),
    PAYMENT_METHOD_CREDIT("Payment Method - Credit Selected"),
    PRESELECTED_PAYMENT_OPTION_GPAY("Payment Option - GPAY Pre Selected"),
    PRESELECTED_PAYMENT_OPTION_CARD("Payment Option - Pay by card Pre Selected"),
    PAYMENT_OPTION_GPAY("Payment Option - GPAY Selected"),
    PAYMENT_OPTION_CARD("Payment Option - Pay by card Selected"),
    /**
     * "Add new card" differs in case from CardSelection.ADD_NEW_CARD's "Add New Card", so the two
     * enums send different strings for the same wording.
     */
    ADD_NEW_CARD("Add new card"),
    PLACE_ORDER("Place Order"),
    SELECT_EXISTING_CARD("Select Existing Card"),
    CHANGE_ADDRESS("Change Address"),
    EDIT_BILLING_ADDRESS("Edit Billing Address");

    private final String value;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    PaymentAnalyticsLabel(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
