/*
 * Enumerates four payment modes, each carrying a fixed string indicator from "1" to "4", returned
 * by getIndicator.
 */
package billing2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PaymentType {
    CASH_AND_CREDIT("1"),

    // 现金支付标识
    CASH("2"),

    // 信用支付标识
    CREDIT("3"),

    CONVERT_TO_CREDIT("4");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final PaymentTypeCompanion Companion = new PaymentTypeCompanion(null);
    /**
     * Set once in the constructor from each constant's literal, so it is never null.
     */
    private final String indicator;

    PaymentType(String str) {
        this.indicator = str;
    }

    public final String getIndicator() {
        return indicator;
    }

}
