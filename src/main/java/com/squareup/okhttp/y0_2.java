package com.squareup.okhttp;

import java.io.Closeable;
import java.io.IOException;

/** Closing this closes the source returned by {@link #b}. */
public abstract class y0_2 implements Closeable {
    public abstract vm.l_2 b();

    /**
     * Final, so no subclass can close without closing the source from b().
     */
    @Override
    public final void close() throws IOException {
        // Calls b() again here, so the close acts on whatever b() returns at this moment.
        b().close();
    }

    public abstract long a();
}
