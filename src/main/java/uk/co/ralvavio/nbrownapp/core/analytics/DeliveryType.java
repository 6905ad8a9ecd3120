package uk.co.ralvavio.nbrownapp.core.analytics;

import androidx.compose.foundation.text.d3_2;

/**
 * Each constant carries the exact text sent to analytics; renaming a value changes the reported
 * string.
 */
public enum DeliveryType {
    DELIVERY_TYPE_STANDARD("Standard Delivery"),
    DELIVERY_TYPE_NEXT_DAY("Next Day Delivery"),
    DELIVERY_TYPE_NOM("Nominated Day Delivery"),
    DELIVERY_TYPE_CC("Click & Collect");

    private final String value;
    private static final fk.a_2 $ENTRIES = d3_2.x1(values());

    DeliveryType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
