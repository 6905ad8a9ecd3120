/*
 * Names the six back-end targets the test tools settings can select from.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum BackendTarget {
    T9_BFFQA,
    T16_BFFPREPROD,
    NCFP,
    PROD_BFFPROD,
    T9_MOCK_PDSBFFQA,
    T9_BFFQA_PDSOAUTH;

    private static final kotlin.enums.EnumEntries<BackendTarget> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
