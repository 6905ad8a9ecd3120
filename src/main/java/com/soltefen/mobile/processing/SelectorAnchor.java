/*
 * Holds one selector anchor as a name, value, level and enabled flag in final fields; the four
 * constants are the anchor names SelectorConfig uses as its default priority order.
 */
package com.soltefen.mobile.processing;

public class SelectorAnchor {

    public static final String ID = "id";
    public static final String HINT = "hint";
    public static final String CONTENT_DESCRIPTION = "content_description";
    public static final String CLASS_NAME = "class_name";

    public final String name;
    public final int level;
    public final String value;
    public final boolean enabled;

    public SelectorAnchor(String name, String value, int level, boolean enabled) {
        this.name = name;
        this.value = value;
        this.level = level;
        this.enabled = enabled;
    }

    public int getLevel() {
        return level;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
