/*
 * Maps CreditCustomerType ordinals to case numbers at class load: ExistingLowCredit is 1,
 * ExistingHighCredit 2, and any other type 0.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment;

import uk.co.ralvavio.nbrownapp.dev.CreditCustomerType;

public abstract class CreditSwitchMap {
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$dev$CreditProfile;

    static {
        int[] iArr = new int[CreditCustomerType.values().length];
        // Each NoSuchFieldError is caught so that one absent constant does not stop the other
        // entry.
        try {
            iArr[CreditCustomerType.ExistingLowCredit.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CreditCustomerType.ExistingHighCredit.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$uk$co$ralvavio$nbrownapp$dev$CreditProfile = iArr;
    }
}
