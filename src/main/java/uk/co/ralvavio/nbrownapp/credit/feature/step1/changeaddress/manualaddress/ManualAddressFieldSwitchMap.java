/*
 * Gives switch statements over ManualAddressField a case number per constant, indexed by ordinal,
 * so a switch can branch on a small fixed integer per field. The table is filled once when the
 * class loads, and each constant is set inside its own try block, so a constant that is absent at
 * runtime is skipped rather than stopping the others.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress;

// Ordinal lookup table for switching over manual address fields; missing constants are skipped.
public abstract class ManualAddressFieldSwitchMap {
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$credit$feature$step1$changeaddress$manualaddress$ManualAddressField;

    static {
        // Constants not assigned below keep the default 0, which matches none of the numbered
        // cases.
        int[] map = new int[ManualAddressField.values().length];
        try {
            // Case numbers do not follow declaration order: FLAT_NUMBER gets 1 although
            // HOUSE_NUMBER is declared first, so HOUSE_NUMBER (ordinal 0) maps to 2.
            map[ManualAddressField.FLAT_NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ManualAddressField.HOUSE_NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ManualAddressField.HOUSE_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ManualAddressField.ADDRESS_LINE_1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ManualAddressField.ADDRESS_LINE_2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ManualAddressField.TOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ManualAddressField.POSTCODE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$uk$co$ralvavio$nbrownapp$credit$feature$step1$changeaddress$manualaddress$ManualAddressField = map;
    }
}
