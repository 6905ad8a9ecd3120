package uk.co.ralvavio.nbrownapp.core.analytics;

import androidx.compose.foundation.text.d3_2;

/**
 * getValue returns display text, e.g. CREDIT gives "Credit", not the constant name.
 */
public enum PaymentMethodType {
    CASH("Cash"),
    CREDIT("Credit");

    private final String value;
    private static final fk.a_2 $ENTRIES = d3_2.x1(values());

    PaymentMethodType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
