/*
 * Maps delivery step interactions to fixed analytics labels. getValue returns the label.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;


public enum DeliveryOption {
    /**
     * These four labels match DeliveryType's labels character for character, so events from either
     * enum report the same type text.
     */
    DELIVERY_TYPE_STANDARD("Standard Delivery"),
    DELIVERY_TYPE_NEXT_DAY("Next Day Delivery"),
    DELIVERY_TYPE_NOMINATED("Nominated Day Delivery"),
    DELIVERY_TYPE_CC("Click & Collect"),
    /**
     * The two delivery method constants put "Delivery Method - " before the type name, which keeps
     * them apart from the plain type labels above.
     */
    DELIVERY_METHOD_DELIVERY("Delivery Method - Delivery"),
    DELIVERY_METHOD_CC("Delivery Method - Click & Collect"),
    POSTCODE_SEARCH("Click & Collect - Postcode Search"),
    CHANGE_ADDRESS("Change Address"),
    DELIVERY_TO_ADDRESS("Deliver to this address"),
    CONTINUE_TO_PAYMENT("Continue to payment"),
    NOMINATED_DAY_DELIVERY_CLOSED("Nominated Day Delivery - Closed");

    private final String value;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    DeliveryOption(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
