package uk.co.ralvavio.nbrownapp.screens.productReviews;

import androidx.compose.foundation.text.d3_2;

/**
 * Defines the different stages of the review flow
 */
public enum ReviewStage {
    INITIAL,
    SECOND_POSITIVE,
    SECOND_NEGATIVE;

    /**
     * Built from values(), so entries follow declaration order.
     */
    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}
