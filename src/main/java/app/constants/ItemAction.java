/*
 * Pairs the add and delete item actions with capitalised strings returned by getValue.
 */
package app.constants;

public enum ItemAction {
    ADD("Add"),
    DELETE("Delete");

    private final String value;

    ItemAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
