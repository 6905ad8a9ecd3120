/*
 * Builds an int table once, when the class loads, that maps each BackendTarget ordinal to a case
 * number from 1 to 6 so a switch can branch on the stored number. Each entry is set in its own try
 * block, so a constant missing at run time is skipped and keeps the default 0, which matches no
 * case.
 */
package uk.co.ralvavio.nbrownapp.dev;

// Ordinal lookup table for switches over BackendTarget.
public abstract class BackendTargetSwitchMap {
    /**
     * Indexed by ordinal: for example, NCFP has ordinal 2 and maps to case 3.
     */
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$dev$BackendTarget;

    static {
        int[] ordinals = new int[BackendTarget.values().length];
        try {
            ordinals[BackendTarget.T9_BFFQA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BackendTarget.T16_BFFPREPROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BackendTarget.NCFP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BackendTarget.PROD_BFFPROD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BackendTarget.T9_MOCK_PDSBFFQA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BackendTarget.T9_BFFQA_PDSOAUTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$uk$co$ralvavio$nbrownapp$dev$BackendTarget = ordinals;
    }
}
