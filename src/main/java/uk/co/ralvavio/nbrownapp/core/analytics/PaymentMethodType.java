/*
 * Maps the cash and credit payment methods to their capitalised analytics labels.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;


public enum PaymentMethodType {
    CASH("Cash"),
    CREDIT("Credit");

    private final String value;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    PaymentMethodType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
