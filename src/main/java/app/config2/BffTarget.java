/*
 * Five target constants whose ordinals follow declaration order; $ENTRIES exposes all five as
 * Kotlin EnumEntries.
 */
package app.config2;

import kotlin.enums.EnumEntriesKt;

public enum BffTarget {
    T9_BFFQA,
    T16_BFFPREPROD,
    NCFP,
    PROD_BFFPROD,
    T9_MOCK_PDS_BFFQA;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
