/*
 * Builds two lookup tables at class load that turn the ordinal of an Environment or a DeliveryType
 * into a fixed case number. Each table is indexed by ordinal, so it stays correct if enum
 * constants are reordered.
 */
package uk.co.ralvavio.nbrownapp.network.repositories;

import delivery.DeliveryType;
import uk.co.ralvavio.nbrownapp.dev.Environment;

public abstract class SwitchMappings {
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$dev$Environment;
    public static final int[] $SwitchMap$delivery$DeliveryType;

    static {
        // Java zero-fills the new array, so any Environment constant not listed below maps to 0,
        // which no listed constant uses.
        int[] iArr = new int[Environment.values().length];
        // Each store sits in its own try so that a constant missing from the enum at run time
        // throws NoSuchFieldError and is skipped. The other entries are still filled.
        try {
            iArr[Environment.T9_BFFQA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Environment.T16_BFFPREPROD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Environment.NCFP.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[Environment.PROD_BFFPROD.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[Environment.T9_MOCK_PDSBFFQA.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[Environment.T9_BFFQA_PDSOAUTH.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$uk$co$ralvavio$nbrownapp$dev$Environment = iArr;
        // DeliveryType uses the same scheme: CLICK_AND_COLLECT is 1, STANDARD_DELIVERY 2,
        // NEXT_DAY_DELIVERY 3, NOM 4, and every other constant is 0.
        int[] iArr2 = new int[DeliveryType.values().length];
        try {
            iArr2[DeliveryType.CLICK_AND_COLLECT.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[DeliveryType.STANDARD_DELIVERY.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[DeliveryType.NEXT_DAY_DELIVERY.ordinal()] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[DeliveryType.NOM.ordinal()] = 4;
        } catch (NoSuchFieldError unused10) {
        }
        $SwitchMap$delivery$DeliveryType = iArr2;
    }
}
