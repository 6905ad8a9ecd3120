/*
 * Maps each stock status to a distinct two-letter code from getValue, such as IN_STOCK to "OK" and
 * OUT_OF_STOCK to "RS".
 */
package app.constants;

public enum StockStatus {
    IN_STOCK("OK"),
    OUT_OF_STOCK("RS"),
    LOW_STOCK("LO"),
    TO_FOLLOW("TF"),
    IDENTICAL_SUB("SI"),
    NO_ALTERNATIVE_SUB("SB");

    private final String value;

    StockStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
