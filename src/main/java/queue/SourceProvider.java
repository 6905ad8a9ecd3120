/*
 * Exposes a streams Source through its single getSource accessor.
 */
package queue;

import streams.Source;

public interface SourceProvider {

    Source getSource();
}
