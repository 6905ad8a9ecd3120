/*
 * A private-constructor singleton; the static boolean instance is a mutable process-wide flag
 * separate from INSTANCE.
 */
package uk.co.ralvavio.nbrownapp.network.objects.safetynet;

public final class SafetyNetSettings {
    public static boolean instance;
    public static final SafetyNetSettings INSTANCE = new SafetyNetSettings();

    private SafetyNetSettings() {
    }
}
