/*
 * Maps VariantType ordinals to case numbers. Only SIZE gets 1; COLOUR keeps 0. If SIZE is missing
 * at run time, NoSuchFieldError leaves the whole table at zeros.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components;

public abstract class VariantSwitchMaps {

    // Maps VariantType ordinals to switch case indices.
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$wishlist$feature$components$VariantType;

    static {
        int[] switchMap = new int[VariantType.values().length];
        try {
            switchMap[VariantType.SIZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$uk$co$ralvavio$nbrownapp$wishlist$feature$components$VariantType = switchMap;
    }
}
