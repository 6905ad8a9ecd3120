package uk.co.ralvavio.nbrownapp.screens.productReviews;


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
    private static final kotlin.enums.EnumEntries<ReviewStage> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
