package uk.co.ralvavio.nbrownapp.dev;

// Ordinal lookup table for switches over Environment2.
public abstract class EnvironmentSwitchMap {
    /**
     * Indexed by Environment2 ordinal. Case numbers start at 1, so a 0 entry marks a constant with
     * no case.
     */
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$dev$Environment2;

    static {
        int[] ordinals = new int[Environment2.values().length];
        try {
            ordinals[Environment2.Test.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Environment2.Preprod.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Environment2.Live.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$uk$co$ralvavio$nbrownapp$dev$Environment2 = ordinals;
    }
}
