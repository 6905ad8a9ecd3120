/*
 * Holds a table from DeliveryType ordinals to switch case numbers: EXPRESS gives 1, NOM 2, while
 * STANDARD and any other constant stay 0.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import app.constants.DeliveryType;

// Maps DeliveryType ordinals to switch case indices.
public abstract class DeliveryTypeSwitchMap {
    public static final int[] $SwitchMap$delivery$DeliveryType;

    static {
        int[] ordinals = new int[DeliveryType.values().length];
        try {
            // A NoSuchFieldError for one constant leaves only its slot at 0.
            ordinals[DeliveryType.EXPRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeliveryType.NOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$delivery$DeliveryType = ordinals;
    }
}
