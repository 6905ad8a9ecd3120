/*
 * Holds a table from DeliveryType ordinals to switch case numbers: STANDARD gives 1, EXPRESS 2,
 * NOM 3, and any other constant stays 0.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import app.constants.DeliveryType;

// Maps DeliveryType ordinals to switch case indices.
public abstract class DeliveryOptionSwitchMap {
    public static final int[] $SwitchMap$delivery$DeliveryType;

    static {
        int[] ordinals = new int[DeliveryType.values().length];
        try {
            // Each assignment has its own try, so a NoSuchFieldError leaves only that slot at 0.
            ordinals[DeliveryType.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeliveryType.EXPRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeliveryType.NOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$delivery$DeliveryType = ordinals;
    }
}
