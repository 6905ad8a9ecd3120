/*
 * Builds a lookup from BackendTarget ordinal to a case number from 1 to 3, for use in switch
 * statements. Any constant left unset stays 0. Each NoSuchFieldError catch lets class loading go
 * on if a listed constant is absent.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen;

import uk.co.ralvavio.nbrownapp.dev.BackendTarget;

public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$dev$Environment;

    static {
        int[] mapping = new int[BackendTarget.values().length];
        try {
            mapping[BackendTarget.T16_BFFPREPROD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackendTarget.NCFP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackendTarget.PROD_BFFPROD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$uk$co$ralvavio$nbrownapp$dev$Environment = mapping;
    }
}
