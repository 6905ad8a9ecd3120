/*
 * Holds one shared supplier that creates wall clocks on request.
 */
package app.clock;

public final class WallClockHolder {

    public static final WallClockSupplier SUPPLIER = new WallClockSupplier();

    private WallClockHolder() {
        // no-op
    }
}
