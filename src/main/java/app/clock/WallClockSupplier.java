/*
 * A supplier whose get returns a new WallClock on every call.
 */
package app.clock;

import supply.ObjectSupplier;

public final class WallClockSupplier implements ObjectSupplier {

    @Override
    public final Object get() {
        return new WallClock();
    }
}
