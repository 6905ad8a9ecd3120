package uk.co.ralvavio.nbrownapp.dev;

// Ordinal lookup table for switches over Environment.
public abstract class EnvironmentSwitchMap {
    /**
     * Indexed by Environment ordinal. Case numbers start at 1, so a 0 entry marks a constant with
     * no case.
     */
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$dev$Environment;

    static {
        int[] ordinals = new int[Environment.values().length];
        try {
            ordinals[Environment.Test.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Environment.Preprod.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Environment.Live.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$uk$co$ralvavio$nbrownapp$dev$Environment = ordinals;
    }
}
