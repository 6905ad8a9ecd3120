/*
 * Holds two mutable strings. The four-argument constructor keeps only its second and third
 * arguments, as first and second.
 */
package app.model;

public final class StringPair {

    public String first;
    public String second;

    public StringPair(String cnSdk, String cnSdkVesrion, String sdkVersion, String cnTimeAndDeviceElapsedTime) {
        first = cnSdkVesrion;
        second = sdkVersion;
    }

    public StringPair() {
        // no-op
    }
}
