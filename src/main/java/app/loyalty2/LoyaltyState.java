/*
 * Four sign-in and loyalty states, with NOT_SIGNED_IN at ordinal 0; $ENTRIES lists them in order.
 */
package app.loyalty2;

import kotlin.enums.EnumEntriesKt;

public enum LoyaltyState {
    NOT_SIGNED_IN,
    SIGNED_IN_HAS_LOYALTY,
    SIGNED_IN_DOESNT_HAVE_LOYALTY,
    SIGNED_IN_ON_DIFFERENT_BRAND;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
