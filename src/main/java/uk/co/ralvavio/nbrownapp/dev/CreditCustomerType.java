/*
 * Three credit customer profiles; the test tools settings start at New.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum CreditCustomerType {
    New,
    ExistingLowCredit,
    ExistingHighCredit;

    private static final kotlin.enums.EnumEntries<CreditCustomerType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
