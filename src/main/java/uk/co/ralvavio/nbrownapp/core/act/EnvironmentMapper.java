/*
 * Builds a table from app.config2.AppEnvironment ordinals to switch case numbers once, at class
 * load: TEST maps to 1, PREPROD to 2 and LIVE to 3.
 */
package uk.co.ralvavio.nbrownapp.core.act;

// Maps each environment constant to its case index for switch statements.
public abstract class EnvironmentMapper {
    public static final int[] $SwitchMap$config$Environment;

    static {
        int[] mapping = new int[app.config2.AppEnvironment.values().length];
        // Each assignment is guarded on its own. A constant missing at run time throws
        // NoSuchFieldError only for its slot, which stays 0, while the other slots are still
        // filled.
        try {
            mapping[app.config2.AppEnvironment.TEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[app.config2.AppEnvironment.PREPROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[app.config2.AppEnvironment.LIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$config$Environment = mapping;
    }
}
