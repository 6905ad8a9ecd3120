/*
 * A supplier whose get returns a new ElapsedRealtimeClock on every call.
 */
package app.clock;

import supply.ObjectSupplier;

public final class ElapsedClockSupplier implements ObjectSupplier {

    @Override
    public final Object get() {
        return new ElapsedRealtimeClock();
    }
}
