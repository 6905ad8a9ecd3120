package uk.co.ralvavio.nbrownapp.network.repositories.bag;

import app.constants.DeliveryType;

/**
 * Maps DeliveryType ordinals to case numbers: EXPRESS is 1 and NOM is 2. Every other mode stays 0.
 */
public abstract class DeliveryModeSwitchMap {
    public static final int[] $SwitchMap$deliverymodes$DeliveryMode;

    static {
        int[] iArr = new int[DeliveryType.values().length];
        try {
            iArr[DeliveryType.EXPRESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DeliveryType.NOM.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$deliverymodes$DeliveryMode = iArr;
    }
}
