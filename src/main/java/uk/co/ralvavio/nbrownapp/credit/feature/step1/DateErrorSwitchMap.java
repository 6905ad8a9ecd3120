/*
 * Gives switch statements over DateValidationError a case number per constant, looked up by
 * ordinal: DATE_IN_FUTURE maps to 1 and DATE_MORE_THAN_70_YEARS_AGO to 2.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1;

// Ordinal lookup table for switching over date validation errors; missing constants are skipped.
public abstract class DateErrorSwitchMap {
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$credit$feature$step1$DateValidationError;

    static {
        // Sized from the enum's length so every ordinal indexes safely; unlisted constants keep 0
        // and match no numbered case.
        int[] map = new int[DateValidationError.values().length];
        try {
            map[DateValidationError.DATE_IN_FUTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DateValidationError.DATE_MORE_THAN_70_YEARS_AGO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$uk$co$ralvavio$nbrownapp$credit$feature$step1$DateValidationError = map;
    }
}
