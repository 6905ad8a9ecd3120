package uk.co.ralvavio.nbrownapp.dev;

import androidx.compose.foundation.text.d3_2;

/**
 * TestToolsSettings starts every build type at New.
 */
public enum CreditCustomerType {
    New,
    ExistingLowCredit,
    ExistingHighCredit;

    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}
