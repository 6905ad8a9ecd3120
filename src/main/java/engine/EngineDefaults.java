/*
 * Holds a shared attribute key named EngineCapabilities, and on class load passes
 * CapabilityRegistry.DEFAULTS to j1_2.a.
 */
package engine;

import kotlin.collections.j1_2;

import attributes.AttributeKey;
import plugin.CapabilityRegistry;

public abstract class EngineDefaults {

    public static final AttributeKey ENGINE_CAPABILITIES_KEY = new AttributeKey("EngineCapabilities");

    static {
        j1_2.a(CapabilityRegistry.DEFAULTS);
    }
}
