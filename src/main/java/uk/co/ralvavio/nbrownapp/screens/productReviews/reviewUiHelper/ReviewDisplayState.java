package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper;


/**
 *
 * Display state for the review screen **/
public enum ReviewDisplayState  {

    /**
     * Top 5 Review State
     */
     STATE_TOP_5_REVIEW,

    /**
     * Collapsed Review State
     */
     STATE_COLLAPSED_REVIEW,

    /**
     * Full Single Review State
     */
     STATE_FULL_SINGLE_REVIEW;

    /**
     * Built from values(), so entries keep declaration order: top five, collapsed, full single.
     */
    private static final kotlin.enums.EnumEntries<ReviewDisplayState> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
