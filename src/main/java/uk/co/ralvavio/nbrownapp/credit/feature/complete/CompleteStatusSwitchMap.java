/*
 * Gives switch statements over CreditCheckResult a fixed case number per constant, looked up by
 * ordinal: PASS maps to 1, ASSUMED_PASS to 2 and FAIL to 3.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete;

import creditcheck.CreditCheckResult;

// Ordinal lookup table for switching over credit check results; missing constants are skipped.
public abstract class CompleteStatusSwitchMap {
    public static final int[] $SwitchMap$creditcheck$CreditCheckResult;

    static {
        // The array is sized from the enum's current length, so every ordinal is a valid index;
        // any constant not listed below keeps the default 0, which matches none of the numbered
        // cases.
        int[] map = new int[CreditCheckResult.values().length];
        try {
            map[CreditCheckResult.PASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CreditCheckResult.ASSUMED_PASS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CreditCheckResult.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$creditcheck$CreditCheckResult = map;
    }
}
