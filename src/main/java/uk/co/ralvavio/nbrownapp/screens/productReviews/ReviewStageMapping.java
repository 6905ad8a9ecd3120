/*
 * Builds a lookup from ReviewStage ordinal to a fixed case number from 1 to 3, once at class load,
 * for use by switches over ReviewStage.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews;

/**
 * Maps ReviewStage values to switch case indices
 */
public abstract class ReviewStageMapping {
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$screens$productReviews$ReviewStage;

    static {
        // Sized from the enum's current constants, so any slot that is not assigned stays 0.
        int[] mapping = new int[ReviewStage.values().length];
        try {
            // Each constant is assigned inside its own try block, so a NoSuchFieldError leaves
            // only that slot at 0; for example, SECOND_POSITIVE at ordinal 1 maps to 2.
            mapping[ReviewStage.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReviewStage.SECOND_POSITIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReviewStage.SECOND_NEGATIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$uk$co$ralvavio$nbrownapp$screens$productReviews$ReviewStage = mapping;
    }
}
