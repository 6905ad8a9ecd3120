/*
 * Pairs the two fetch modes with capitalised strings, "Proactive" and "Reactive", returned by
 * getValue.
 */
package app.constants;

public enum FetchMode {
    PROACTIVE("Proactive"),
    REACTIVE("Reactive");

    private final String value;

    FetchMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
