package uk.co.ralvavio.nbrownapp.credit.feature.step1;

import androidx.compose.foundation.text.d3_2;

import enums.EnumEntryList;

/**
 * DateErrorSwitchMap keys on these ordinals, resolving each constant by name.
 */
public enum DateValidationError {
    DATE_IN_FUTURE,
    DATE_MORE_THAN_70_YEARS_AGO;

    private static final EnumEntryList $ENTRIES = d3_2.x1(values());
}
