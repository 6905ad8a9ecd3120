/*
 * Builds a fixed lookup from card brand ordinal to a small case number used when switching on
 * brands.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod;

import app.constants.CardBrand;

// Maps each card brand to its case index for switch statements.
public abstract class PaymentMethodCardSwitchMap {
    public static final int[] $SwitchMap$cardbrand$CardBrand;

    static {
        int[] mapping = new int[CardBrand.values().length];
        // Each write catches NoSuchFieldError on its own, so a brand missing from CardBrand is
        // skipped. Unlisted brands keep 0 and match no case.
        try {
            mapping[CardBrand.MAESTRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardBrand.MASTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardBrand.VISA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cardbrand$CardBrand = mapping;
    }
}
