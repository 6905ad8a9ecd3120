/*
 * Maps PageType ordinals to case numbers at class load, in the order PDP, PLP, CHECKOUT, BAG,
 * WISHLIST, NONE.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.safetynet;

import uk.co.ralvavio.nbrownapp.network.repositories.PageType;

public abstract class PageTypeSwitchMap {
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$network$repositories$PageType;

    static {
        // PageType is declared as BAG, CHECKOUT, PDP, PLP, WISHLIST, NONE, so the filled array is
        // [4, 3, 1, 2, 5, 6]. Index 2 (PDP) gives 1, and no entry is left 0.
        int[] iArr = new int[PageType.values().length];
        try {
            iArr[PageType.PDP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PageType.PLP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PageType.CHECKOUT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[PageType.BAG.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[PageType.WISHLIST.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[PageType.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$uk$co$ralvavio$nbrownapp$network$repositories$PageType = iArr;
    }
}
