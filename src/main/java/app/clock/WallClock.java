/*
 * A clock that reads wall time in milliseconds since the Unix epoch, which can jump when the
 * system time is changed.
 */
package app.clock;

public final class WallClock implements Clock {

    @Override
    public final long getTime() {
        return System.currentTimeMillis();
    }
}
