package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount;

import androidx.compose.foundation.text.d3_2;

/**
 * Constants are declared in ascending order. Reordering them changes ordinal() and the order of
 * values().
 */
public enum AmountRange {
    LESS_THAN_MIN,
    MIN,
    BETWEEN_MIN_AND_MAX,
    MAX,
    MORE_THAN_MAX;

    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}
