/*
 * Maps BackendTarget ordinals to case numbers at class load: T16_BFFPREPROD is 1, NCFP 2,
 * PROD_BFFPROD 3, and every other constant stays 0.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout;

import uk.co.ralvavio.nbrownapp.dev.BackendTarget;

public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$dev$Environment;

    static {
        int[] iArr = new int[BackendTarget.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught so the remaining
        // entries are still set.
        try {
            iArr[BackendTarget.T16_BFFPREPROD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BackendTarget.NCFP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[BackendTarget.PROD_BFFPROD.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$uk$co$ralvavio$nbrownapp$dev$Environment = iArr;
    }
}
