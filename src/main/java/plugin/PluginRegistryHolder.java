/*
 * Holds a zero index constant; its static block creates an AttributeKey named
 * ApplicationPluginRegistry.
 */
package plugin;

import attributes.AttributeKey;

public abstract class PluginRegistryHolder {
    public static final int INITIAL_INDEX = 0;

    static {
        new AttributeKey("ApplicationPluginRegistry");
    }
}
