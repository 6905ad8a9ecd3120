/*
 * Builds a lookup from each Brand ordinal to a 1-based case number, for example OXENDALES to 1 and
 * FASHIONWORLD to 7. Brands not listed keep 0.
 */
package app.brand;

import brand.Brand;

public abstract class BrandSwitchMaps {

    // Maps Brand ordinals to switch case indices.
    public static final int[] $SwitchMap$brand$Brand;

    static {
        // Sizing the array by values().length keeps every current ordinal in range.
        int[] switchMap = new int[Brand.values().length];
        // If a constant is absent from Brand at run time, NoSuchFieldError leaves its entry at 0
        // instead of failing class initialisation.
        try {
            switchMap[Brand.OXENDALES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[Brand.JACAMO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[Brand.HOMEESSENTIALS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[Brand.JDWILLIAMS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[Brand.SIMPLYBE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[Brand.AMBROSEWILSON.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[Brand.FASHIONWORLD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$brand$Brand = switchMap;
    }
}
