/*
 * Maps the four delivery types to their analytics labels. DELIVERY_TYPE_NOM sends the same
 * "Nominated Day Delivery" text as DeliveryOption.DELIVERY_TYPE_NOMINATED.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;


public enum DeliveryType {
    DELIVERY_TYPE_STANDARD("Standard Delivery"),
    DELIVERY_TYPE_NEXT_DAY("Next Day Delivery"),
    DELIVERY_TYPE_NOM("Nominated Day Delivery"),
    DELIVERY_TYPE_CC("Click & Collect");

    private final String value;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    DeliveryType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
