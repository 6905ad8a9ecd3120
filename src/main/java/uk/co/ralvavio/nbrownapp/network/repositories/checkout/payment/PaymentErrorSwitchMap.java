/*
 * Maps ErrorType ordinals to case numbers at class load: GeneralError is 1, NetworkError 2,
 * UnauthorizeError 3, and any other type 0.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment;

import uk.co.ralvavio.nbrownapp.dev.ErrorType;

public abstract class PaymentErrorSwitchMap {
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$dev$ErrorScenario;

    static {
        int[] iArr = new int[ErrorType.values().length];
        // Each NoSuchFieldError is caught so that a constant absent at run time leaves its slot 0
        // and the rest still fill.
        try {
            iArr[ErrorType.GeneralError.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ErrorType.NetworkError.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ErrorType.UnauthorizeError.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$uk$co$ralvavio$nbrownapp$dev$ErrorScenario = iArr;
    }
}
