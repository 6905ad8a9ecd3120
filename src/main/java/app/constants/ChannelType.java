/*
 * Maps its single channel constant, MOBILE_APP, to the lowercase string "mobileapp".
 */
package app.constants;

public enum ChannelType {
    MOBILE_APP("mobileapp");

    private final String value;

    ChannelType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
