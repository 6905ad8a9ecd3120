/*
 * Receives DrabevioFind values through onEvent and a no-argument onDone callback.
 */
package listeners;

import drabevio.DrabevioFind;

public interface Listener {

    void onEvent(DrabevioFind DrabevioFind);

    void onDone();
}
