/*
 * Maps each credit application interaction to the fixed text label used in analytics. The labels
 * cover entry, cancelling, address and date-of-birth steps, and the exits after applying.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;


public enum CreditApplicationLabel {
    APPLY_ENTER_C2C("Apply now"),
    APPLY_STEP1("Apply (Credit Application)"),
    /**
     * The four cancel constants send distinct labels, so the cancel tap and each outcome of its
     * prompt are reported separately.
     */
    CANCEL("Cancel Credit Application"),
    CANCEL_CONFIRM("Cancel Credit Application Confirm"),
    CANCEL_CONTINUE("Cancel Credit Application Continue"),
    CANCEL_CLOSE("Cancel Credit Application Close"),
    /**
     * The label "Change Address" is also used by DeliveryOption and PaymentAnalyticsLabel, so the
     * string alone does not show which flow sent it.
     */
    CHANGE_HOME_ADDRESS("Change Address"),
    CHANGE_PREVIOUS_ADDRESS("Change Previous Address"),
    DOB_CLOSE("Date of birth - Close"),
    DOB_PHONE("Date of birth - Phone"),
    NOT_YOUR_DOB("Not your date of birth?"),
    START_SHOPPING("Start Shopping"),
    CONTINUE_SHOPPING("Continue shopping"),
    GO_TO_ACCOUNT("Go to My Account"),
    CONTINUE_TO_CHECKOUT("Continue to checkout");

    private final String value;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    CreditApplicationLabel(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
