/*
 * Holds one wallet constant whose getValue returns the short string "GPay".
 */
package app.constants;

public enum WalletType {
    GOOGLE_PAY("GPay");

    private final String value;

    WalletType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
