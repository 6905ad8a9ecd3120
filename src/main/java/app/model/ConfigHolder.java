/*
 * A class with a no-argument and a three-argument constructor; its instances hold no fields.
 */
package app.model;

import com.solretix.a.y5_2;

public final class ConfigHolder {

    public ConfigHolder(String cnSdkVersion, String cnListenerToken, y5_2 updateOptionsNoUnsubProtection) {
    }

    public ConfigHolder() {
        // no-op
    }
}
