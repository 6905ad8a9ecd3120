/*
 * Interface combining j0_2 with Closeable, adding no members of its own.
 */
package engine;

import java.io.Closeable;

import kotlinx.coroutines.j0_2;

public interface ScopedCloseable extends j0_2, Closeable {
}
