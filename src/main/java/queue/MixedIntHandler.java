/*
 * Combines IntMapper's queue and int mapping with Disposable, adding nothing.
 */
package queue;

import disposables.Disposable;

public interface MixedIntHandler extends IntMapper, Disposable {
}
