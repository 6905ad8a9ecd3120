/*
 * Holds one shared supplier that creates elapsed-realtime clocks on request.
 */
package app.clock;

public final class ElapsedClockHolder {

    public static final ElapsedClockSupplier SUPPLIER = new ElapsedClockSupplier();

    private ElapsedClockHolder() {
        // no-op
    }
}
