/*
 * Exposes an AbstractObserver through its single getOutput accessor.
 */
package queue;

import streams.AbstractObserver;

public interface OutputProvider {

    AbstractObserver getOutput();
}
